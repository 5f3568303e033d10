package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 威慑设置
 */
data class DeterrenceData(
    /**
     * 白光灯开启
     */
    @SerializedName("white_light_enable")
    var whiteLightEnable: Boolean,
    /**
     * 白光灯模式
     */
    @SerializedName("white_light_mode")
    var whiteLightMode: Int,
    /**
     * 白光灯亮度
     */
    @SerializedName("white_light_value")
    var whiteLightValue: Int,
    /**
     * 白光灯开启时长
     */
    @SerializedName("white_light_time")
    var whiteLightTime: Int,
    /**
     * 红蓝灯开启
     */
    @SerializedName("enforcer_light_enable")
    var enforcerLightEnable: Boolean? = null,
    /**
     * 红蓝灯模式
     */
    @SerializedName("enforcer_light_mode")
    var enforcerLightMode: String,
    /**
     * 红蓝灯开启时长
     */
    @SerializedName("enforcer_light_time")
    var enforcerLightTime: Int? = null,
    /**
     * 警笛类型
     */
    @SerializedName("siren_mode")
    var sirenMode: String,
    /**
     * 警笛开关
     */
    @SerializedName("siren_enable")
    var sirenEnable: Boolean,
    /**
     * 警笛音量
     */
    @SerializedName("siren_value")
    var sirenValue: Int,
    /**
     * 警笛时长
     */
    @SerializedName("siren_time")
    var sirenTime: Int,
    /**
     * 警笛间隔时长时间
     */
    @SerializedName("interval_time")
    var intervalTime: Int,
    @SerializedName("deterrence_schedule")
    var deterrenceSchedule: MutableList<DeterrenceSchedule>,
    @SerializedName("deterrence_schedule_list")
    var deterrenceScheduleList: MutableList<DeterrenceScheduleListItem>
)
