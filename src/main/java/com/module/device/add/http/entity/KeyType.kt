/*
 * Gson-mapped holder whose type field is read from JSON as a list of strings, not a single string.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class KeyType(
    @field:SerializedName("type") val type: List<String>
)
