/*
 * Gson model of a per-channel force-alarm flag; var allows toggling in place.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ForceAlarm(
    @SerializedName("force_alarm_enable")
    var forceAlarmEnable: Boolean
)
