package com.module.fenvatec.bean

import s5.b

/**
 * Both properties are non-nullable, so both must be supplied at construction.
 */
data class NotificationScheduleDetail (
    @b("weekday")
    var weekday: String,

    @b("day_value")
    var dayValue: List<Int>
)
