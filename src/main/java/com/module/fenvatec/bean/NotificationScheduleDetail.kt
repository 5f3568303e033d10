/*
 * Gson-mapped schedule entry that pairs a weekday string with integer day values.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class NotificationScheduleDetail (
    @SerializedName("weekday")
    var weekday: String,

    @SerializedName("day_value")
    var dayValue: List<Int>
)
