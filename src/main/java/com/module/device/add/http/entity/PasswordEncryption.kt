/*
 * JSON fields for password encryption: a cipher string, a peer key and an integer sequence number.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class PasswordEncryption(
    @field:SerializedName("cipher") val cipher: String,
    @field:SerializedName("peer_key") val peerKey: String,
    @field:SerializedName("seq") val seq: Int,
)
