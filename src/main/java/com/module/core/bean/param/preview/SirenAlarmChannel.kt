/*
 * One channel's siren alarm: an on/off flag and a duration value, where only the flag can be
 * reassigned.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmChannel(
    @SerializedName("alarm_siren_enable")
    var alarmSirenEnable: Boolean,
    @SerializedName("duration_time")
    val durationTime: Int
)
