package com.module.core.bean.param

import json.JsonFieldName

/**
 * Integer bounds for one field, with type kept as a raw string.
 */
data class LullabyRangeIntRange(@JsonFieldName("type") val type: String, @JsonFieldName("min") val min: Int, @JsonFieldName("max") val max: Int)
