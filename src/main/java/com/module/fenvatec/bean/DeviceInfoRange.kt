/*
 * Gives an InfoType entry for each DeviceInfo field under the same JSON keys, plus an update-check
 * flag and an optional channel-count cap.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Callers must handle null for every InfoType field and maxChannelNum, while checkForUpdates is
 * always a plain Boolean.
 */
data class DeviceInfoRange(
    @SerializedName("product_type")
    val productType: InfoType?,
    @SerializedName("serial_num")
    val serialNum: InfoType?,
    @SerializedName("cloud_id")
    val cloudId: InfoType?,
    @SerializedName("software_version")
    val softwareVersion: InfoType?,
    @SerializedName("ip_address")
    val ipAddress: InfoType?,
    @SerializedName("device_mac")
    val deviceMac: InfoType?,

    @SerializedName("check_for_updates")
    val checkForUpdates: Boolean,
    @SerializedName("max_channel_num")
    val maxChannelNum: Int?
)
