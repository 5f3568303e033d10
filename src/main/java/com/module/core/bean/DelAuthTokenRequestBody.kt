package com.module.core.bean

import s5.b

/**
 * All three values are required non-null strings, and none has a default.
 */
data class DelAuthTokenRequestBody(
    @field:b("uid") val uid: String,
    @field:b("terminal_uuid") val terminalUuid: String,
    @field:b("auth_token") val authToken: String
)
