/*
 * Gson request body that gives a name to the terminal identified by terminal_no.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetTerminalNameRequestBody(
    @SerializedName("terminal_no")
    val terminalNo: String,

    @SerializedName("name")
    val name: String,
)
