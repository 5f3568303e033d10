package com.module.core.bean.param.preview

import serialization.JsonFieldName

/**
 * A plain Map is used here, so channel iteration order is not guaranteed.
 */
data class PtzControlResponseData(
    @field:JsonFieldName("channel_info") val channelInfo: Map<String, PtzControlResponseDataChannel>
)
