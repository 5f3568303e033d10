/*
 * Describes a deterrence setup as read by Gson from snake_case JSON keys. It groups a white light,
 * an enforcer light and a siren, each with an enable flag and mode, value or time entries, plus a
 * shared interval time and two schedule ranges.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null. The light, siren and interval properties are var and can be reassigned, while
 * both schedule properties are val.
 */
data class DeterrenceItem(

    @SerializedName("white_light_enable")
    var whiteLightEnable: TypeBean? = null,

    @SerializedName("white_light_mode")
    var whiteLightMode: MaxMinBean? = null,

    @SerializedName("white_light_value")
    var whiteLightValue: MaxMinBean? = null,

    @SerializedName("white_light_time")
    var whiteLightTime: MaxMinBean? = null,

    @SerializedName("enforcer_light_enable")
    var enforcerLightEnable: TypeBean? = null,

    @SerializedName("enforcer_light_mode")
    var enforcerLightMode: EnforcerLightMode? = null,

    @SerializedName("enforcer_light_time")
    var enforcerLightTime: MaxMinBean? = null,

    @SerializedName("siren_enable")
    var sirenEnable: TypeBean? = null,

    @SerializedName("siren_value")
    var sirenValue: MaxMinBean? = null,

    @SerializedName("siren_time")
    var sirenTime: MaxMinBean? = null,

    @SerializedName("siren_mode")
    var sirenMode: SirenMode? = null,

    @SerializedName("interval_time")
    var intervalTime: MaxMinBean? = null,

    @SerializedName("deterrence_schedule")
    val deterrenceSchedule: DeterrenceScheduleRange? = null,

    @SerializedName("deterrence_schedule_list")
    val deterrenceScheduleList: DeterrenceScheduleListRange? = null
)
