package com.module.core.bean

import s5.b

/**
 * Pairs the token with age, held as Long; both are read-only.
 */
data class GetUidAuthTokenResponseBody(@field:b("token") val token: String,
                                       @field:b("age") val age: Long)
