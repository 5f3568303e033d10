/*
 * Holds recording settings: a Boolean enable flag, a list of weekday schedules, and a
 * schedule_list that may be null.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingData(
    @SerializedName("record_enable")
    var recordEnable: Boolean,
    @SerializedName("record_schedule")

    var recordingSchedule: List<RecordingSchedule>,

    @SerializedName("schedule_list")
    var scheduleList: List<ScheduleResponse>?,
    )
