package com.module.core.bean.param

import s5.b

/**
 * Lists the integer values that an enumerated type field may take.
 */
data class LullabyRangeTypeRange(
    // 数据类型
    @b("type")
    val type: String,
    // 枚举值
    @b("items")
    val items: List<Int>,
)
