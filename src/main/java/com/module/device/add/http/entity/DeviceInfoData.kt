/*
 * Gson-mapped response that reads the JSON array support_wifi_type as a list of strings.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class DeviceInfoData(
    @field:SerializedName("support_wifi_type") val supportWifiType: List<String>
)
