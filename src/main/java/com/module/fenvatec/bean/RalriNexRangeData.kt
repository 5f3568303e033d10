package com.module.fenvatec.bean

import s5.b

/**
 * Here no_disturb is a NoDisturb object, not a Boolean as in RalriNexData.
 */
data class RalriNexRangeData(
    @b("no_disturb")
    var noDisturb: NoDisturb?,
    @b("schedule_list")
    var scheduleList: ScheduleRangeList?
) {
    data class NoDisturb(
        @b("type")
        var type: String
    )
}
