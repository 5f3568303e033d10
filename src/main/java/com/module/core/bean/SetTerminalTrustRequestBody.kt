package com.module.core.bean

import serialization.JsonFieldName

/**
 * trust is a non-null Boolean, so every request carries an explicit true or false.
 */
data class SetTerminalTrustRequestBody(
    @JsonFieldName("terminal_no")
    val terminalNo: String,

    @JsonFieldName("trust")
    val trust: Boolean,
)
