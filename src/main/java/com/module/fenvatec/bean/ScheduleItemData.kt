/*
 * Pairs a weekday with its day value, parsed by Gson from the JSON keys weekday and day_value.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class ScheduleItemData(
    @field:SerializedName("weekday")
    val weekday: DeterrenceWeekDay,
    @field:SerializedName("day_value")
    val dayValue: DeterrenceDayValue
)
