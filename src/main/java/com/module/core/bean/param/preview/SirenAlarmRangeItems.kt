package com.module.core.bean.param.preview

import s5.b

/**
 * Holds one range descriptor for each siren setting on a channel.
 */
data class SirenAlarmRangeItems(
    @b("alarm_siren_enable") val alarmSirenEnable: SirenAlarmRangeBean,
    @b("duration_time") val durationTime: SirenAlarmRangeTimeBean
)
