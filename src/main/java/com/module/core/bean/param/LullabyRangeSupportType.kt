package com.module.core.bean.param

import s5.b

/**
 * Holds a single boolean support flag in the field named type.
 */
data class LullabyRangeSupportType(
    @b("type")
    val type: Boolean
)
