package com.module.core.bean

import s5.b

/**
 * Only email, code and trust are required; uid and terminal fields may be null.
 */
data class AuthByCodeRequestBody(
    @b("uid") val uid: String?,
    @b("terminal_uuid") val terminalUuid: String?,
    @b("email") val email: String,
    @b("code") val code: String,
    @b("trust") val trust: Boolean,
    @b("terminal_name") val terminalName: String?,
    @b("terminal_info") val terminalInfo: String?
)
