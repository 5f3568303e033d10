package com.module.fenvatec.bean

import s5.b

/**
 * Same fields as DeterrenceScheduleListRange.ScheduleType: a type string plus string items.
 */
data class DeterrenceWeekDay(

    @b("type") val type: String,

    @b("items") val items: List<String>
)
