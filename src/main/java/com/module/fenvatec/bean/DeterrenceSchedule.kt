/*
 * Describes an arming schedule as a type string plus a list of per-weekday details.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * The schedule type may be null, but the detail list is non-null.
 */
data class DeterrenceSchedule(

    /**
     * 表示布防时间的类型
     */
    @SerializedName("schedule_type")
    var scheduleType: String?,
    @SerializedName("schedule_data")
    var scheduleData: List<DeterrenceScheduleDetail>
)
