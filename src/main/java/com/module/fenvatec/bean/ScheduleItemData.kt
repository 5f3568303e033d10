package com.module.fenvatec.bean

import s5.b

/**
 * Every entry pairs one weekday with its day value; neither may be null.
 */
data class ScheduleItemData(
    @field:b("weekday")
    val weekday: DeterrenceWeekDay,
    @field:b("day_value")
    val dayValue: DeterrenceDayValue
)
