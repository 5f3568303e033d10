/*
 * Carries terminal_uuid and uid as non-null Kotlin strings.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class RegisterResponseBody(
    @SerializedName("terminal_uuid")
    val terminalUuid: String,
    @SerializedName("uid")
    val uid: String
)
