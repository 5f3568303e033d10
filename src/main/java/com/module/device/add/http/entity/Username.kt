/*
 * Gson model of a username rule: a type plus minimum and maximum lengths, all held as strings.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class Username(
    @SerializedName("type") val type: String,
    // minimum length
    @SerializedName("min_len") val minLen: String,
    // maximum length
    @SerializedName("max_len") val maxLen: String,
)
