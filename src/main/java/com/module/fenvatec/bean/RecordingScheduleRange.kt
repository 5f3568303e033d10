/*
 * Holds a Gson-mapped schedule range: a type, minimum and maximum size bounds, and a list of
 * schedule items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingScheduleRange(
    @field:SerializedName(
        "type"
    )
    val type: String,
    @field:SerializedName(
        "min_size"
    )
    val minSize: Int,
    @field:SerializedName(
        "max_size"
    )
    val maxSize: Int,
    @field:SerializedName(
        "items"
    )
    val items:List<RecordScheduleItemData>
)
