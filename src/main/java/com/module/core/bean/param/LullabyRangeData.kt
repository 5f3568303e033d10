/*
 * Top-level range response carrying a nullable reason, the maximum channel count and the channel
 * range description.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeData(
    @SerializedName("reason") val reason: String?,
    @SerializedName("max_channel_num") val maxChannelNum: Int,
    @SerializedName("channel_info") val channelInfo: LullabyRangeChannelInfo
)
