/*
 * Pairs a maximum channel count with its channel info, read from JSON.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Both properties are non-null and read-only.
 */
data class DeterrenceRangeData(
    @SerializedName("max_channel_num")
    val maxChannelNum: Int,

    @SerializedName("channel_info")
    val channelInfo: DeterrenceChannelInfoBean
)
