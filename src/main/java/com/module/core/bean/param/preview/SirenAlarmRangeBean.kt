/*
 * Gson-mapped range entry carrying only the JSON "type" string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeBean(
    @SerializedName("type") val type: String
)
