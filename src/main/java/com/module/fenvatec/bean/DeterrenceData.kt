package com.module.fenvatec.bean

import s5.b

/**
 * 威慑设置
 */
data class DeterrenceData(
    /**
     * 白光灯开启
     */
    @b("white_light_enable")
    var whiteLightEnable: Boolean,
    /**
     * 白光灯模式
     */
    @b("white_light_mode")
    var whiteLightMode: Int,
    /**
     * 白光灯亮度
     */
    @b("white_light_value")
    var whiteLightValue: Int,
    /**
     * 白光灯开启时长
     */
    @b("white_light_time")
    var whiteLightTime: Int,
    /**
     * 红蓝灯开启
     */
    @b("enforcer_light_enable")
    var enforcerLightEnable: Boolean? = null,
    /**
     * 红蓝灯模式
     */
    @b("enforcer_light_mode")
    var enforcerLightMode: String,
    /**
     * 红蓝灯开启时长
     */
    @b("enforcer_light_time")
    var enforcerLightTime: Int? = null,
    /**
     * 警笛类型
     */
    @b("siren_mode")
    var sirenMode: String,
    /**
     * 警笛开关
     */
    @b("siren_enable")
    var sirenEnable: Boolean,
    /**
     * 警笛音量
     */
    @b("siren_value")
    var sirenValue: Int,
    /**
     * 警笛时长
     */
    @b("siren_time")
    var sirenTime: Int,
    /**
     * 警笛间隔时长时间
     */
    @b("interval_time")
    var intervalTime: Int,
    @b("deterrence_schedule")
    var deterrenceSchedule: MutableList<DeterrenceSchedule>,
    @b("deterrence_schedule_list")
    var deterrenceScheduleList: MutableList<DeterrenceScheduleListItem>
)
