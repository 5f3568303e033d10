package com.module.fenvatec.bean

import s5.b
import java.util.HashMap

/**
 * deviceCheck and channelInfo have no defaults, so every construction must pass them; channelInfo
 * may be null.
 */
data class DeviceInfo(
    @b("product_type")
    var productType: String = "",
    @b("serial_num")
    val serialNum: String? = "",
    @b("cloud_id")
    val cloudId: String = "",
    @b("software_version")
    val softwareVersion: String = "",
    @b("ip_address")
    val ipAddress: String = "",
    @b("device_mac")
    val deviceMac: String = "",

    @b("check_for_updates")
    val deviceCheck: DeviceCheck,

    @b("channel_info")
    val channelInfo: HashMap<String, ChannelInfo>?
)
