package com.module.core.bean.ai.heatmap

import json.JsonFieldName

/**
 * Maps each distinct string key in "items" to its ChannelRange.
 */
data class HeatMapRangeData(
    @JsonFieldName("items")
    val items: Map<String, ChannelRange>
) {
}
