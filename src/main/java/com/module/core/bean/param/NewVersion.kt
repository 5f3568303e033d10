package com.module.core.bean.param

import s5.b

/**
 * Properties are read-only vals, so changing a length bound needs copy().
 */
data class NewVersion(
    @b("type") val type: String,
    @b("min_len") val minLen: Int,
    @b("max_len") val maxLen: Int
)
