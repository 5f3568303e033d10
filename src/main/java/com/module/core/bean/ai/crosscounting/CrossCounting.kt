/*
 * Cross counting results per channel, keyed by the JSON object keys under channel_info.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class CrossCounting(
    @SerializedName("channel_info")
    val ChannelInfo: Map<String,CrossCountingData>,
)
