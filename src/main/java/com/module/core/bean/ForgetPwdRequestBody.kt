package com.module.core.bean

import s5.b

/**
 * All three fields are non-null, but empty strings are still accepted.
 */
data class ForgetPwdRequestBody(
    @field:b("email") val email: String,
    @field:b("pwd") val pwd: String,
    @field:b("code") val code: String
)
