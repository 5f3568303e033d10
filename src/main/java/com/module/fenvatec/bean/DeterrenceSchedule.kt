package com.module.fenvatec.bean

import s5.b

/**
 * The type may be null, but the day list may not; it can be empty.
 */
data class DeterrenceSchedule(

    /**
     * 表示布防时间的类型
     */
    @b("schedule_type")
    var scheduleType: String?,
    @b("schedule_data")
    var scheduleData: List<DeterrenceScheduleDetail>
)
