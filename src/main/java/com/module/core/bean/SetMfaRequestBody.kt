/*
 * Carries a boolean mfa flag together with a code string.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetMfaRequestBody(
    @SerializedName("mfa")
    val mfa: Boolean,
    @SerializedName("code")
    val code: String
)
