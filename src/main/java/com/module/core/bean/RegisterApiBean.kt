package com.module.core.bean

import s5.b

/**
 * Both msg and auth are non-null and have no defaults.
 */
data class RegisterApiBean(
    @b("msg")
    val msg: String,
    @b("auth")
    val auth: Boolean
)
