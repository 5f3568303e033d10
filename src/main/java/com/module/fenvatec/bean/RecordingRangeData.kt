package com.module.fenvatec.bean

import s5.b

/**
 * Uses the same keys as RecordingData, and scheduleList is nullable in both.
 */
data class RecordingRangeData(
        @b("record_enable")
        val recordEnable: RecordTypeBean,
        @b("record_schedule")
        val recordSchedule: RecordingScheduleRange,
        @b("schedule_list")
        var scheduleList: ScheduleRangeList?,
)
