package com.module.core.bean

import s5.b

/**
 * Same shape as AuthByCodeRequestBody, with pwd instead of code and no trust flag.
 */
data class AuthByPwdRequestBody(
    @b("uid") val uid: String?,
    @b("terminal_uuid") val terminalUuid: String?,
    @b("email") val email: String,
    @b("pwd") val pwd: String,
    @b("terminal_name") val terminalName: String?,
    @b("terminal_info") val terminalInfo: String?
)
