package com.module.core.bean

import s5.b

/**
 * Unlike AuthByPwdResponseBody, this also carries needTrust alongside the token.
 */
data class AuthByCodeResponseBody(
    @b("uid") val uid: String,
    @b("terminal_uuid") val terminalUuid: String,
    @b("auth_token") val authToken: String,
    @b("need_trust") val needTrust: Boolean
)
