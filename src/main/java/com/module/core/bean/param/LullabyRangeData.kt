package com.module.core.bean.param

import json.JsonFieldName

/**
 * Unlike LullabyListData, channelInfo here is one object, not a per-channel map.
 */
data class LullabyRangeData(
    @JsonFieldName("reason") val reason: String?,
    @JsonFieldName("max_channel_num") val maxChannelNum: Int,
    @JsonFieldName("channel_info") val channelInfo: LullabyRangeChannelInfo
)
