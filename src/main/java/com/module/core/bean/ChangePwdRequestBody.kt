package com.module.core.bean

import s5.b

/**
 * Carries both the current and the new password, with no check here that they differ.
 */
data class ChangePwdRequestBody(
    @field:b("pwd") val pwd: String,
    @field:b("new_pwd") val newPwd: String
)
