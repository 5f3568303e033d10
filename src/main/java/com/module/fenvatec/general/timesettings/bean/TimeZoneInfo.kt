package com.module.fenvatec.general.timesettings.bean

import s5.b

/**
 * Each property's b key differs from its name, so renaming a property leaves the key unchanged.
 */
data class TimeZoneInfo(

    @b("city")
    var cityName: String,

    @b("std_zone")
    var timeZone: String,

    @b("support_dst")
    var supportDst: Boolean,
)
