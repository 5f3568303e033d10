package com.module.device.add.http.entity

import s5.b

/**
 * Equality and hashCode compare all four fields, including iter and seq.
 */
data class KeyListData(
    @field:b("type") val type: String,
    @field:b("key") val key: String,
    @field:b("iter") val iter: Int,
    @field:b("seq") val seq: Int
)
