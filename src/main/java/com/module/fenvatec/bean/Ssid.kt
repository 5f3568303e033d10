/*
 * Gson model for an SSID rule giving its length bounds and type.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Ssid(
    @SerializedName("max_len")
    val maxLen: Int,
    @SerializedName("min_len")
    val minLen: Int,
    @SerializedName("type")
    val type: String
)
