/*
 * Per-channel force-alarm map plus a global flag; both start null, so absent keys stay null.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ForceAlarmData(
    @SerializedName("channel_info")
    var channelInfo: Map<String, ForceAlarm>? = null,

    @SerializedName("force_alarm_enable")
    var force_alarm_enable: Boolean? = null,
)
