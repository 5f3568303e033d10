package com.module.core.bean

import s5.b

/**
 * Carries only the code, with no account identifier field in this body.
 */
data class DeleteAccountRequestBody(
    @field:b("code") val code: String
)
