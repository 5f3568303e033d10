package com.module.fenvatec.bean

import s5.b

/**
 * Every field but checkForUpdates is nullable, and none has a default.
 */
data class DeviceInfoRange(
    @b("product_type")
    val productType: InfoType?,
    @b("serial_num")
    val serialNum: InfoType?,
    @b("cloud_id")
    val cloudId: InfoType?,
    @b("software_version")
    val softwareVersion: InfoType?,
    @b("ip_address")
    val ipAddress: InfoType?,
    @b("device_mac")
    val deviceMac: InfoType?,

    @b("check_for_updates")
    val checkForUpdates: Boolean,
    @b("max_channel_num")
    val maxChannelNum: Int?
)
