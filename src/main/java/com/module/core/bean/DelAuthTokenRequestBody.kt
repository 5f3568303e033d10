/*
 * Request body that sends uid, terminal_uuid and auth_token as three JSON string fields; none is
 * nullable, so all three must be supplied.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DelAuthTokenRequestBody(
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("terminal_uuid") val terminalUuid: String,
    @field:SerializedName("auth_token") val authToken: String
)
