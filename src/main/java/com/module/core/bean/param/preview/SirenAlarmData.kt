/*
 * Gson model mapping channel keys to siren alarm settings, with a reason string that may be null.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmData(
    @SerializedName("channel_info")
    val channelInfo: Map<String, SirenAlarmChannel>,
    @SerializedName("reason")
    val reason: String?
)
