/*
 * Gson model for one channel's reported PTZ position, given as integer horizontal and vertical
 * percentages.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PtzControlResponseDataChannel(
    @field:SerializedName("horizontal_percent") var horizontalPercent: Int,
    @field:SerializedName("vertical_percent") val verticalPercent: Int
)
