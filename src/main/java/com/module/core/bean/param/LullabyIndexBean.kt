package com.module.core.bean.param

import json.JsonFieldName

/**
 * Wraps a single index so it can sit as a per-channel map value.
 */
data class LullabyIndexBean(
    @JsonFieldName("index") var index: Int//索引
)
