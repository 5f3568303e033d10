package com.module.fenvatec.bean

import s5.b

/**
 * 布防计划单元
 */
data class DeterrenceScheduleItem(

    /**
     * 时间段最大个数
     */
    @b("max") val max: Int,

    /**
     * 时间段最小个数
     */
    @b("min") val min: Int,

    /**
     * 有效值 type:not_null注意没有"
     */
    @b("type") val type: String,

    /**
     * 时间设置方式（天模式和周模式）
     */
    @b("schedule_type") val scheduleType: ScheduleType,

    /**
     * 计划相关设置内容
     */
    @b("schedule_data") val scheduleData: ScheduleData?
)
