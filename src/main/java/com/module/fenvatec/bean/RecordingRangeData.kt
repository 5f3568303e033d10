/*
 * Uses the same three JSON keys as RecordingData but maps each to a nested object instead of a
 * plain value; schedule_list stays nullable.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingRangeData(
        @SerializedName("record_enable")
        val recordEnable: RecordTypeBean,
        @SerializedName("record_schedule")
        val recordSchedule: RecordingScheduleRange,
        @SerializedName("schedule_list")
        var scheduleList: ScheduleRangeList?,
)
