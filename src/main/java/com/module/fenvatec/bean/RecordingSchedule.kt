/*
 * One record_schedule entry: a weekday string with its integer day_value list.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingSchedule(
    @SerializedName("weekday")
    var weekday: String,
    @SerializedName("day_value")
    var dayValue: List<Int>
)
