package com.module.core.bean.param

import s5.b

/**
 * Both counts are non-null Ints, kept together for failed password auth.
 */
data class AuthByPwdErrorResponseBody(
    @b(value = "e_pwd_count")
    val ePwdCount: Int,
    @b(value = "try_pwd_count")
    val tryPwdCount: Int
)
