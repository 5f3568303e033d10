/*
 * Gson model of one terminal: its number, authorization time kept as a plain string, trust flag
 * and name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class Terminal(
    @SerializedName("terminal_no")
    val terminalNo: String,

    @SerializedName("auth_time")
    val authTime: String,

    @SerializedName("trusted")
    val trusted: Boolean,

    @SerializedName("terminal_name")
    val terminalName: String,
)
