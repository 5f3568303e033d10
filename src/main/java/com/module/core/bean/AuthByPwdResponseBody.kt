/*
 * Holds the JSON reply Gson reads after a password sign-in: uid, terminal UUID and auth token.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AuthByPwdResponseBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("terminal_uuid") val terminalUuid: String,
    @SerializedName("auth_token") val authToken: String
)
