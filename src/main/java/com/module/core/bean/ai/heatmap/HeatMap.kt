package com.module.core.bean.ai.heatmap

import s5.b

/**
 * The property is a val, but the map itself stays mutable, one entry per String key.
 */
data class HeatMap(
    @field:b("channel_info") val ChannelInfo: MutableMap<String, HeatMapData>,
)
