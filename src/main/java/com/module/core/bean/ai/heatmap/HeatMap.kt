/*
 * Maps each channel_info key to its HeatMapData entry for Gson deserialization.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
data class HeatMap(
    @field:SerializedName("channel_info") val ChannelInfo: MutableMap<String, HeatMapData>,
)
