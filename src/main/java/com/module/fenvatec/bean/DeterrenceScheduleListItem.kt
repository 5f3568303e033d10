package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 布防列表单元
 */
data class DeterrenceScheduleListItem(

    /**
     * 时间设置方式（天模式和周模式）
     */
    @SerializedName("schedule_type") var scheduleType: String?,

        /**
     * 计划相关设置内容
     */
    @SerializedName("schedule_list") var scheduleList: MutableList<ScheduleResponse>?
)
