/*
 * Gson maps one terminal entry from snake_case JSON keys to camelCase properties, including
 * separate trusted and localDevice flags.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class TerminalsResponseBody(

    @SerializedName("auth_time")
    val authTime: String,

    @SerializedName("terminal_name")
    val terminalName: String,

    @SerializedName("terminal_no")
    val terminalNo: String,

    @SerializedName("trusted")
    val trusted: Boolean,

    @SerializedName("local_device")
    val localDevice: Boolean,
)
