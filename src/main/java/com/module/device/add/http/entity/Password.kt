/*
 * A password rule from JSON: a type plus minimum and maximum lengths, kept as strings.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class Password(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("min_len") val minLen: String,
    @field:SerializedName("max_len") val maxLen: String

)
