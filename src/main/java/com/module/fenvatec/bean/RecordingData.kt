package com.module.fenvatec.bean

import s5.b

/**
 * recordingSchedule is never null, but scheduleList may be null and needs a check.
 */
data class RecordingData(
    @b("record_enable")
    var recordEnable: Boolean,
    @b("record_schedule")

    var recordingSchedule: List<RecordingSchedule>,

    @b("schedule_list")
    var scheduleList: List<ScheduleResponse>?,
    )
