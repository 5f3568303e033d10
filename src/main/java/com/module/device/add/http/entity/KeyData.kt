/*
 * Gson-mapped pair of a key string and an integer seq, read from the same-named JSON keys.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class KeyData(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("seq") val seq: Int
)
