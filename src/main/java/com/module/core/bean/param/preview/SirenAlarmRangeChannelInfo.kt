/*
 * Keys SirenAlarmRangeChannel entries by their JSON object key, alongside a "type" string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeChannelInfo(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: Map<String, SirenAlarmRangeChannel>
)
