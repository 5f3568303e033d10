/*
 * Gson-mapped list entry with type and key strings plus integer iter and seq values; each Kotlin
 * name matches its JSON key.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class KeyListData(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("key") val key: String,
    @field:SerializedName("iter") val iter: Int,
    @field:SerializedName("seq") val seq: Int
)
