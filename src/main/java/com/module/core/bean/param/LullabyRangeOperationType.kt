package com.module.core.bean.param

import s5.b

/**
 * Allowed operation types, given as an ordered list of string values.
 */
data class LullabyRangeOperationType(
    // 数据类型
    @b("type")
    val type: String,
    // 取值顺序映射关系
    @b("items")
    val items: List<String>
)
