package com.module.fenvatec.bean

import s5.b

/**
 * All three members are non-null vals, so none can be reassigned after construction.
 */
data class WifiRangeData(
    @b("password") val password:Password,
    @b("scan_result") val scanResult:ScanResultRange,
    @b("ssid") val ssid:Ssid
)
