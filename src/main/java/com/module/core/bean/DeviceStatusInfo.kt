/*
 * Describes one device by did, with its online flag and online_time, an optional nested
 * DeviceAlarmStatus and an optional sleep_online flag.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DeviceStatusInfo(
    @SerializedName("did")
    var did: String,

    @SerializedName("online")
    var online: Boolean,

    @SerializedName("online_time")
    var onlineTime: Long,

    @SerializedName("status")
    var status: DeviceAlarmStatus?,

    @SerializedName("sleep_online")
    var onlineSleep: Boolean?,
)
