/*
 * Holds code, email and pwd as required strings, plus nullable terminal_name and terminal_info,
 * each mapped by Gson to its JSON key.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class RegisterRequestBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("pwd")
    val pwd: String,
    @SerializedName("terminal_name")
    val terminalName: String?,
    @SerializedName("terminal_info")
    val terminalInfo: String?
)
