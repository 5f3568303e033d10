package com.module.core.bean

import json.JsonFieldName

/**
 * Key here is snake_case terminal_uuid, whereas TerminalInfo maps camelCase terminalUuid.
 */
data class VerificationCodeResponseBody(
    @JsonFieldName("uid") val uid: String,
    @JsonFieldName("terminal_uuid") val terminalUuid: String,
    @JsonFieldName("auth_token") val authToken: String,
    @JsonFieldName("need_trust") val needTrust: Boolean
)
