package com.module.core.bean

import s5.b

/**
 * Here uid and terminalUuid are non-null, unlike in the code and password requests.
 */
data class AuthByTokenRequestBody(
    @b("uid") val uid: String,
    @b("terminal_uuid") val terminalUuid: String,
    @b("auth_token") val authToken: String
)
