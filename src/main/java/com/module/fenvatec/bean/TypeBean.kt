package com.module.fenvatec.bean

import s5.b

/**
 * Carries only the type value, without Type's min, max or items.
 */
data class TypeBean(
    @b("type")
    val type: String,
)
