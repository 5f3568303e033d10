/*
 * Gson-mapped result that carries a uid, terminal UUID, auth token and need_trust flag, each read
 * from a snake_case key.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class VerificationCodeResponseBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("terminal_uuid") val terminalUuid: String,
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("need_trust") val needTrust: Boolean
)
