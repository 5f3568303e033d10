package com.module.fenvatec.bean

import s5.b

/**
 * Every setting defaults to null, so an instance can be built with no arguments and any entry left
 * unset stays null; callers must null-check each one. Only the two schedule fields are read-only;
 * the rest can be reassigned.
 */
data class DeterrenceItem(

    @b("white_light_enable")
    var whiteLightEnable: TypeBean? = null,

    @b("white_light_mode")
    var whiteLightMode: MaxMinBean? = null,

    @b("white_light_value")
    var whiteLightValue: MaxMinBean? = null,

    @b("white_light_time")
    var whiteLightTime: MaxMinBean? = null,

    @b("enforcer_light_enable")
    var enforcerLightEnable: TypeBean? = null,

    @b("enforcer_light_mode")
    var enforcerLightMode: EnforcerLightMode? = null,

    @b("enforcer_light_time")
    var enforcerLightTime: MaxMinBean? = null,

    @b("siren_enable")
    var sirenEnable: TypeBean? = null,

    @b("siren_value")
    var sirenValue: MaxMinBean? = null,

    @b("siren_time")
    var sirenTime: MaxMinBean? = null,

    @b("siren_mode")
    var sirenMode: SirenMode? = null,

    @b("interval_time")
    var intervalTime: MaxMinBean? = null,

    @b("deterrence_schedule")
    val deterrenceSchedule: DeterrenceScheduleRange? = null,

    @b("deterrence_schedule_list")
    val deterrenceScheduleList: DeterrenceScheduleListRange? = null
)
