/*
 * Carries duration_time limits as Int min and max plus a "type" string, read from JSON.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeTimeBean(
    @SerializedName("type") val type: String,
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int
)
