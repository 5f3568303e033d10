/*
 * Holds one schedule entry read from JSON. The Kotlin constructor defaults enable to false and
 * weekday to an empty list, and @Parcelize lets it pass between Android components.
 */
package com.module.fenvatec.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class ScheduleResponse(
    @field:SerializedName("enable")
    var enable: Boolean = false,
    @field:SerializedName("start_time")
    var startTime: Int,
    @field:SerializedName("end_time")
    var endTime: Int,
    @field:SerializedName("weekday")
    var weekday: List<String> = arrayListOf(),
) : Parcelable
