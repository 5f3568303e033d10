/*
 * Holds a device's status snapshot parsed from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName. Most features arrive as lists, of plain integers or of nested
 * status objects, and nearly every property is nullable, so a missing key can leave it null.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * doNotDisturb is the one non-nullable flag, unlike deviceRingNotDisturb and timezoneInitialized.
 * The redblue_light key is stored in rablight.
 */
data class DeviceAlarmStatus(
    @SerializedName("device_status")
    var deviceStatus: String?,
    @SerializedName("channel_status")
    var channelStatus: List<Int>?,
    @SerializedName("privacy")
    var privacy: List<Int>?,
    @SerializedName("baby_mode")
    var babyMode: List<Int>?,
    @SerializedName("doorbell_call")
    var doorbellCall: List<Int>?,
    @SerializedName("spotlight")
    var spotlight: List<Int>?,
    @SerializedName("redblue_light")
    var rablight: List<Int>?,
    @SerializedName("siren")
    var siren: List<SirenAlarm>?,
    @SerializedName("lullaby")
    var lullabyStatus: List<LullabyAlarmStatus>?,
    @SerializedName("disk")
    var disk: List<Disk>?,
    @SerializedName("timezone")
    var timezoneInitialized: Boolean?,
    @SerializedName("upgrade_grade")
    var upgradeGrade: Int?,
    @SerializedName("upgrade_progress")
    var upgradeProgress: Int?,

    @SerializedName("battery_level")
    var batteryLevel: List<BatteryLevelStatus>?,

    @SerializedName("channel_upgrade")
    var channelUpgrade: List<ChannelUpgradeStatus>?,


    @SerializedName("mirror")
    var mirror: List<MirrorStatus>?,

    @SerializedName("wifi_signal_level")
    var wifiSignalLevel: List<WifiSignalLevelStatus>?,
    @SerializedName("do_not_disturb")
    var doNotDisturb: Boolean,
    @SerializedName("device_ring_not_disturb")
    var deviceRingNotDisturb: Boolean?,


    )
