/*
 * Gson-mapped Wi-Fi range description whose password, scan_result and ssid keys each map to their
 * own type.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WifiRangeData(
    @SerializedName("password") val password:Password,
    @SerializedName("scan_result") val scanResult:ScanResultRange,
    @SerializedName("ssid") val ssid:Ssid
)
