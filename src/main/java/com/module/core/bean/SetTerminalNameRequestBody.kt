package com.module.core.bean

import serialization.JsonFieldName

/**
 * Both fields are non-null; Kotlin property names differ from the JSON keys.
 */
data class SetTerminalNameRequestBody(
    @JsonFieldName("terminal_no")
    val terminalNo: String,

    @JsonFieldName("name")
    val name: String,
)
