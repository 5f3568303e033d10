/*
 * Holds the JSON fields Gson writes for signing in with an email and code; uid and the terminal
 * fields may be null, and trust is a required boolean.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AuthByCodeRequestBody(
    @SerializedName("uid") val uid: String?,
    @SerializedName("terminal_uuid") val terminalUuid: String?,
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
    @SerializedName("trust") val trust: Boolean,
    @SerializedName("terminal_name") val terminalName: String?,
    @SerializedName("terminal_info") val terminalInfo: String?
)
