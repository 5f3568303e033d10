package com.module.device.add.http.entity

import s5.b

/**
 * minLen and maxLen are Strings, so compare them as numbers: as text, "10" sorts before "9".
 */
data class Password(
    @field:b("type") val type: String,
    @field:b("min_len") val minLen: String,
    @field:b("max_len") val maxLen: String

)
