/*
 * Top of the light range tree: maximum channel count plus channel_info, which leads through
 * RABlightChannelInfoRange down to RABlightEnableRange.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightRangeData(
    @SerializedName("max_channel_num")
    val maxChannelNum: Int,
    @SerializedName("channel_info")
    val channelInfo: RABlightChannelInfoRange
)
