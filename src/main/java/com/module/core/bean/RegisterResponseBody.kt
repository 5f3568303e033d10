package com.module.core.bean

import serialization.JsonFieldName

/**
 * Both fields are non-null; terminalUuid is read from the "terminal_uuid" key.
 */
data class RegisterResponseBody(
    @JsonFieldName("terminal_uuid")
    val terminalUuid: String,
    @JsonFieldName("uid")
    val uid: String
)
