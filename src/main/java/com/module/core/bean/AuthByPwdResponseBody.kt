package com.module.core.bean

import s5.b

/**
 * These three fields match the fields of AuthByTokenRequestBody.
 */
data class AuthByPwdResponseBody(
    @b("uid") val uid: String,
    @b("terminal_uuid") val terminalUuid: String,
    @b("auth_token") val authToken: String
)
