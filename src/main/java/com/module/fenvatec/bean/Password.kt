package com.module.fenvatec.bean

import s5.b

/**
 * Length bounds are only stored; nothing here checks minLen against maxLen.
 */
data class Password(
    @b("max_len")
    val maxLen: Int,//最大长度
    @b("min_len")
    val minLen: Int,//最小长度
    @b("type")
    val type: String
)
