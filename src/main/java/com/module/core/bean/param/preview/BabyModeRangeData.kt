/*
 * Root of the baby-mode capability JSON: the maximum channel count and the channel_info tree.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class BabyModeRangeData(
    @SerializedName("max_channel_num")
    val max_channel_num: Int,
    @SerializedName("channel_info")
    val channel_info: BabyModeRangeChannelInfo
)
