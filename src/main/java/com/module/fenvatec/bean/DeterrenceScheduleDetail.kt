/*
 * Gives one weekday of an arming schedule with that day's time-period integers.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Both properties are non-null and mutable.
 */
data class DeterrenceScheduleDetail(
    /**
     * 布防时间星期几
     */
    @SerializedName("weekday")
    var weekday: String,

    /**
     * 表示当天的布防时间段
     */
    @SerializedName("day_value")
    var dayValue: List<Int>
)
