package com.module.device.add.http.entity

import s5.b

/**
 * The list is non-null and immutable through this property; it may still be empty.
 */
data class DeviceInfoData(
    @field:b("support_wifi_type") val supportWifiType: List<String>
)
