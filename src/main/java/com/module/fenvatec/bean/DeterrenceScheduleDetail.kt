package com.module.fenvatec.bean

import s5.b

/**
 * Neither the weekday nor the time-slot list may be null; the list can be empty.
 */
data class DeterrenceScheduleDetail(
    /**
     * 布防时间星期几
     */
    @b("weekday")
    var weekday: String,

    /**
     * 表示当天的布防时间段
     */
    @b("day_value")
    var dayValue: List<Int>
)
