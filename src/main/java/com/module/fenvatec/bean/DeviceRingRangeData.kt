/*
 * Uses DeviceRingData's JSON keys, but no_disturb holds a nested type string and schedule_list
 * holds a ScheduleRangeList.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeviceRingRangeData(
    @SerializedName("no_disturb")
    var noDisturb: NoDisturb?,
    @SerializedName("schedule_list")
    var scheduleList: ScheduleRangeList?
) {
    data class NoDisturb(
        @SerializedName("type")
        var type: String
    )
}
