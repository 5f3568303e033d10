/*
 * Gson-mapped wrapper that reads the JSON array key_lists into a list of KeyListData entries.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class KeyList(
    @field:SerializedName("key_lists") val keyLists: List<KeyListData>
)
