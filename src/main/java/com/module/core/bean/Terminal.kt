package com.module.core.bean

import serialization.JsonFieldName

/**
 * authTime stays a String, so no date parsing or validation happens here.
 */
data class Terminal(
    @JsonFieldName("terminal_no")
    val terminalNo: String,

    @JsonFieldName("auth_time")
    val authTime: String,

    @JsonFieldName("trusted")
    val trusted: Boolean,

    @JsonFieldName("terminal_name")
    val terminalName: String,
)
