/*
 * Gson model pairing a maximum channel count with the channel range details.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightRangeData(
    @SerializedName("max_channel_num")
    val maxChannelNum: Int,
    @SerializedName("channel_info")
    val channelInfo: SpotlightChannelInfoRange
)
