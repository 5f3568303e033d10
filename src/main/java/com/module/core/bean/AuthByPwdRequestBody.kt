/*
 * Holds the JSON fields Gson writes for signing in with an email and password; uid and the
 * terminal fields may be null, while email and pwd may not.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AuthByPwdRequestBody(
    @SerializedName("uid") val uid: String?,
    @SerializedName("terminal_uuid") val terminalUuid: String?,
    @SerializedName("email") val email: String,
    @SerializedName("pwd") val pwd: String,
    @SerializedName("terminal_name") val terminalName: String?,
    @SerializedName("terminal_info") val terminalInfo: String?
)
