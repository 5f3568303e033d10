/*
 * Bounds for spotlight duration_time as Int min and max, with a "type" string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightDurationRange(
    @SerializedName("type") val type: String,
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int
)
