package com.module.device.add.http.entity

import s5.b

/**
 * Data-class equality covers both fields, so the same key with another seq is unequal.
 */
data class KeyData(
    @field:b("key") val key: String,
    @field:b("seq") val seq: Int
)
