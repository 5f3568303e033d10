package com.module.core.bean

import serialization.JsonFieldName

/**
 * code, email and pwd are required; terminalName and terminalInfo may be null.
 */
data class RegisterRequestBody(
    @JsonFieldName("code")
    val code: String,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("pwd")
    val pwd: String,
    @JsonFieldName("terminal_name")
    val terminalName: String?,
    @JsonFieldName("terminal_info")
    val terminalInfo: String?
)
