/*
 * Holds a Gson-mapped type string with its list of string items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingWeekDay(
    @field:SerializedName("items")
    val items: List<String>,
    @field:SerializedName("type")
    val type: String
)
