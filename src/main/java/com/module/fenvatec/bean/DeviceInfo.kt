/*
 * Holds one device's identity, network, software version, update-check and per-channel details,
 * each property bound to its snake_case JSON key.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * channelInfo maps string keys to ChannelInfo and may be null; the empty-string defaults apply
 * only when Kotlin code omits those arguments.
 */
data class DeviceInfo(
    @SerializedName("product_type")
    var productType: String = "",
    @SerializedName("serial_num")
    val serialNum: String? = "",
    @SerializedName("cloud_id")
    val cloudId: String = "",
    @SerializedName("software_version")
    val softwareVersion: String = "",
    @SerializedName("ip_address")
    val ipAddress: String = "",
    @SerializedName("device_mac")
    val deviceMac: String = "",

    @SerializedName("check_for_updates")
    val deviceCheck: DeviceCheck,

    @SerializedName("channel_info")
    val channelInfo: HashMap<String, ChannelInfo>?
)
