package com.module.fenvatec.bean

import s5.b

/**
 * dstEnable is the only nullable field, so readers must handle null.
 */
data class TimeSettingsData(
    @b("time_format") var timeFormat: Int,
    @b("city_name") var cityName: String,
    @b("time_zone_name") var timeZone: String,
    @b("dst_enable") var dstEnable: Boolean?
)
