/*
 * Top-level wrapper whose channel_info object holds the supported ranges for every channel.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class CrossCountingRange(
    @SerializedName("channel_info") val channelInfo: CrossCountingRangeData
)
