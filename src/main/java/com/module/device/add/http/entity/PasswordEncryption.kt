package com.module.device.add.http.entity

import s5.b

/**
 * Only seq is numeric. cipher and peerKey are plain text, and nothing here checks their format.
 */
data class PasswordEncryption(
    @field:b("cipher") val cipher: String,
    @field:b("peer_key") val peerKey: String,
    @field:b("seq") val seq: Int,
)
