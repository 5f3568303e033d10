/*
 * Holds the JSON reply Gson reads after a code sign-in: uid, terminal UUID, auth token and a
 * need_trust flag.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AuthByCodeResponseBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("terminal_uuid") val terminalUuid: String,
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("need_trust") val needTrust: Boolean
)
