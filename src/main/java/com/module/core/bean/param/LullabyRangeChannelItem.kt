package com.module.core.bean.param

import json.JsonFieldName

/**
 * Wraps one detail object under items; type stays a free-form string.
 */
data class LullabyRangeChannelItem(
    @JsonFieldName("type") val type: String,
    @JsonFieldName("items") val items: LullabyRangeChannelItemDetail
)
