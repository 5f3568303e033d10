package com.module.core.bean

import json.JsonFieldName

/**
 * Every field is non-null; authTime stays a raw string and is not parsed here.
 */
data class TerminalsResponseBody(

    @JsonFieldName("auth_time")
    val authTime: String,

    @JsonFieldName("terminal_name")
    val terminalName: String,

    @JsonFieldName("terminal_no")
    val terminalNo: String,

    @JsonFieldName("trusted")
    val trusted: Boolean,

    @JsonFieldName("local_device")
    val localDevice: Boolean,
)
