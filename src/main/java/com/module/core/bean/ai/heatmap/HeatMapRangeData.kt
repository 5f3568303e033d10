/*
 * Maps the "items" JSON object to ChannelRange values by string key.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
/**
 * Each key of the JSON object becomes a map key with its ChannelRange.
 */
data class HeatMapRangeData(
    @SerializedName("items")
    val items: Map<String, ChannelRange>
) {
}
