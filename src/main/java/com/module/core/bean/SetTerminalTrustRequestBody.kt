/*
 * Gson request body that sets the trust flag of the terminal identified by terminal_no.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetTerminalTrustRequestBody(
    @SerializedName("terminal_no")
    val terminalNo: String,

    @SerializedName("trust")
    val trust: Boolean,
)
