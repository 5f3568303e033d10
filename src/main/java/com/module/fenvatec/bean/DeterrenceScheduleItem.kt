package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 布防计划单元
 */
data class DeterrenceScheduleItem(

    /**
     * 时间段最大个数
     */
    @SerializedName("max") val max: Int,

    /**
     * 时间段最小个数
     */
    @SerializedName("min") val min: Int,

    /**
     * 有效值 type:not_null注意没有"
     */
    @SerializedName("type") val type: String,

    /**
     * 时间设置方式（天模式和周模式）
     */
    @SerializedName("schedule_type") val scheduleType: ScheduleType,

    /**
     * 计划相关设置内容
     */
    @SerializedName("schedule_data") val scheduleData: ScheduleData?
)
