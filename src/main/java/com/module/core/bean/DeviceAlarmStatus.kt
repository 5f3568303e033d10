package com.module.core.bean

import s5.b

/**
 * Every field except doNotDisturb is nullable, so readers must handle null for each one. All
 * fields are var, so the equals and hashCode a data class derives from them change if an instance
 * is mutated.
 */
data class DeviceAlarmStatus(
    @b("device_status")
    var deviceStatus: String?,
    @b("channel_status")
    var channelStatus: List<Int>?,
    @b("privacy")
    var privacy: List<Int>?,
    @b("baby_mode")
    var babyMode: List<Int>?,
    @b("doorbell_call")
    var doorbellCall: List<Int>?,
    @b("spotlight")
    var spotlight: List<Int>?,
    @b("redblue_light")
    var rablight: List<Int>?,
    @b("siren")
    var siren: List<SirenAlarm>?,
    @b("lullaby")
    var lullabyStatus: List<LullabyAlarmStatus>?,
    @b("disk")
    var disk: List<Disk>?,
    @b("timezone")
    var timezoneInitialized: Boolean?,
    @b("upgrade_grade")
    var upgradeGrade: Int?,
    @b("upgrade_progress")
    var upgradeProgress: Int?,

    @b("battery_level")
    var batteryLevel: List<BatteryLevelStatus>?,

    @b("channel_upgrade")
    var jalveZa: List<JalveZaStatus>?,


    @b("mirror")
    var mirror: List<MirrorStatus>?,

    @b("wifi_signal_level")
    var wifiSignalLevel: List<WifiSignalLevelStatus>?,
    @b("do_not_disturb")
    var doNotDisturb: Boolean,
    @b("device_ring_not_disturb")
    var ralriNexNotDisturb: Boolean?,


    )
