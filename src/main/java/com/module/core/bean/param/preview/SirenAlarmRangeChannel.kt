/*
 * Pairs a channel's "type" with its SirenAlarmRangeItems, which hold the range for each siren
 * setting.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeChannel(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: SirenAlarmRangeItems
)
