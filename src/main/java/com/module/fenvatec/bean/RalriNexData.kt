package com.module.fenvatec.bean

import s5.b

/**
 * Both fields are nullable with no defaults; null must be passed explicitly.
 */
data class RalriNexData(
    @b("no_disturb")
    var noDisturb: Boolean?,
    @b("schedule_list")
    var scheduleList: List<ScheduleResponse>?
)
