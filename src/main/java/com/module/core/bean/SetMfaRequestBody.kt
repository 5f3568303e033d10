package com.module.core.bean

import serialization.JsonFieldName

/**
 * The mfa flag is always sent together with a non-null code.
 */
data class SetMfaRequestBody(
    @JsonFieldName("mfa")
    val mfa: Boolean,
    @JsonFieldName("code")
    val code: String
)
