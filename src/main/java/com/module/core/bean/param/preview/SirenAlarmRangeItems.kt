/*
 * Groups a channel's siren switch range (alarm_siren_enable) with its duration_time bounds from
 * SirenAlarmRangeTimeBean.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeItems(
    @SerializedName("alarm_siren_enable") val alarmSirenEnable: SirenAlarmRangeBean,
    @SerializedName("duration_time") val durationTime: SirenAlarmRangeTimeBean
)
