/*
 * Gson model for one schedule entry that combines a type, integer min and max bounds, and nested
 * weekday and day_value objects.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordScheduleItemData(
    @SerializedName("type")
    val type: String,
    @SerializedName("max")
    val max: Int,
    @SerializedName("min")
    val min: Int,
    @SerializedName("weekday")
    val weekday: RecordingWeekDay,
    @SerializedName("day_value")
    val dayValue: RecordingDayValue
)
