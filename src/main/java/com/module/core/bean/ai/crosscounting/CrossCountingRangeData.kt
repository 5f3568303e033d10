/*
 * Range type plus each channel's ChannelRange, keyed by the JSON keys under items.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class CrossCountingRangeData(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: Map<String,ChannelRange>
)
