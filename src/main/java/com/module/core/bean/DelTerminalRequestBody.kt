/*
 * Request body with one "terminal_no" string field.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DelTerminalRequestBody(
    @field:SerializedName("terminal_no") val terminalNo: String
)
