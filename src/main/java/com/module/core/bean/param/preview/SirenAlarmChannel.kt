package com.module.core.bean.param.preview

import s5.b

/**
 * The enable flag is mutable, but durationTime is fixed once constructed.
 */
data class SirenAlarmChannel(
    @b("alarm_siren_enable")
    var alarmSirenEnable: Boolean,
    @b("duration_time")
    val durationTime: Int
)
