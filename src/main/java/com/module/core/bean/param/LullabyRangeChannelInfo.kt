package com.module.core.bean.param

import json.JsonFieldName

/**
 * Each key in items maps to one channel's range constraints.
 */
data class LullabyRangeChannelInfo(
    @JsonFieldName("type") val type: String,
    @JsonFieldName("items") val items: Map<String, LullabyRangeChannelItem>
)
