/*
 * Schedule payload with a type tag, a size value and the list of schedule items, all parsed by
 * Gson.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ScheduleData(
    @SerializedName("type") val type: String,
    @SerializedName("size") val size: Int,
    @SerializedName("items") val items: List<ScheduleItemData>
)
