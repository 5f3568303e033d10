/*
 * Holds the uid, terminal UUID and auth token that Gson writes as JSON, all declared non-null.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AuthByTokenRequestBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("terminal_uuid") val terminalUuid: String,
    @SerializedName("auth_token") val authToken: String
)
