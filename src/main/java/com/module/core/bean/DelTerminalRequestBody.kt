package com.module.core.bean

import s5.b

/**
 * Holds only terminalNo, and an empty string is not rejected here.
 */
data class DelTerminalRequestBody(
    @field:b("terminal_no") val terminalNo: String
)
