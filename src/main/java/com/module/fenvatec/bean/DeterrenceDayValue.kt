package com.module.fenvatec.bean

import s5.b

/**
 * Both fields are read-only and non-null, so construction needs both values.
 */
data class DeterrenceDayValue(
    /**
     * 类型
     */
    @b("type")
    val type: String,
    @b("size")
    val size: Int
)
