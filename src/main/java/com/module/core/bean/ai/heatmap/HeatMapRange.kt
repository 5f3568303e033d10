package com.module.core.bean.ai.heatmap

import json.JsonFieldName

/**
 * Wraps the range data stored under the "channel_info" JSON key.
 */
data class HeatMapRange(
    @JsonFieldName("channel_info")
    val channelInfo: HeatMapRangeData
) {

}
