/*
 * Gson model that pairs a schedule type name with its list of item strings.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class ScheduleType(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("items") val items: List<String>
)
