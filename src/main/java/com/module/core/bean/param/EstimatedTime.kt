package com.module.core.bean.param

import s5.b

/**
 * Pairs a type name with minLen and maxLen bounds, all non-null.
 */
data class EstimatedTime(
    @b(value = "type") val type: String,
    @b(value = "min_len") val minLen: Int,
    @b(value = "max_len") val maxLen: Int,
)
