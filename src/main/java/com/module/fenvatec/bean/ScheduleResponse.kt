package com.module.fenvatec.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import s5.b

/**
 * enable and weekday have defaults, but startTime and endTime must always be supplied.
 */
@Parcelize
data class ScheduleResponse(
    @field:b("enable")
    var enable: Boolean = false,
    @field:b("start_time")
    var startTime: Int,
    @field:b("end_time")
    var endTime: Int,
    @field:b("weekday")
    var weekday: List<String> = arrayListOf(),
) : Parcelable
