package com.module.fenvatec.bean

import s5.b

/**
 * Pairs weekday and day-value descriptions with min and max bounds for one schedule entry.
 */
data class RecordScheduleItemData(
    @b("type")
    val type: String,
    @b("max")
    val max: Int,
    @b("min")
    val min: Int,
    @b("weekday")
    val weekday: RecordingWeekDay,
    @b("day_value")
    val dayValue: RecordingDayValue
)
