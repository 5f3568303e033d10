/*
 * Wraps a TimeZoneInfo with a mutable selected flag, initially false.
 */
package com.module.fenvatec.bean

import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo

data class TimeZone(
    val timeZoneInfo: TimeZoneInfo,
    var selected: Boolean = false
)
