package com.module.fenvatec.bean

import s5.b

/**
 * Holds SSID length bounds and type as received. Nothing here checks minLen against maxLen.
 */
data class Ssid(
    @b("max_len")
    val maxLen: Int,
    @b("min_len")
    val minLen: Int,
    @b("type")
    val type: String
)
