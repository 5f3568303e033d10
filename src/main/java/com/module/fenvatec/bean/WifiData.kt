/*
 * Holds the list read from JSON key scan_result and an ssid that Gson maps by its field name.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WifiData(
    @SerializedName("scan_result") val scanResult:List<ScanResult>,
    val ssid:String
)
