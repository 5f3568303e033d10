/*
 * Nullable, mutable no_disturb flag and ScheduleResponse list, bound to snake_case JSON keys.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeviceRingData(
    @SerializedName("no_disturb")
    var noDisturb: Boolean?,
    @SerializedName("schedule_list")
    var scheduleList: List<ScheduleResponse>?
)
