package com.module.fenvatec.bean

import s5.b

/**
 * Maps one weekday string to its list of Int day values.
 */
data class RecordingSchedule(
    @b("weekday")
    var weekday: String,
    @b("day_value")
    var dayValue: List<Int>
)
