package com.module.core.bean.param

import s5.b

/**
 * Limits a string field's length to between min_len and max_len.
 */
data class LullabyRangeStringRange(
    // 数据类型
    @b("index")
    val type: String,
    // 最小长度
    @b("min_len")
    val min_len: Int,
    // 最大长度
    @b("max_len")
    val max_len: Int
)
