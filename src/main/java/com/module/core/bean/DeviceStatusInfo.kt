package com.module.core.bean

import s5.b

/**
 * status and onlineSleep may be null; did, online and onlineTime never are.
 */
data class DeviceStatusInfo(
    @b("did")
    var did: String,

    @b("online")
    var online: Boolean,

    @b("online_time")
    var onlineTime: Long,

    @b("status")
    var status: DeviceAlarmStatus?,

    @b("sleep_online")
    var onlineSleep: Boolean?,
)
