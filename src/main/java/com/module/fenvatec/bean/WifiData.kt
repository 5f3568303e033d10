package com.module.fenvatec.bean

import s5.b

/**
 * Both fields are non-null vals; scanResult may still be empty.
 */
data class WifiData(
    @b("scan_result") val scanResult:List<ScanResult>,
    val ssid:String
)
