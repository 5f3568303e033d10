package com.module.core.bean

import json.JsonFieldName

/**
 * JSON key here is camelCase terminalUuid, unlike terminal_uuid elsewhere; value may be null.
 */
data class TerminalInfo(
    @JsonFieldName("terminalUuid")
    val terminal_uuid: String?,
)
