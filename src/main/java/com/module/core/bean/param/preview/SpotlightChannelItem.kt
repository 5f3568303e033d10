/*
 * Groups one channel's spotlight ranges: the enable-switch range and the SpotlightDurationRange
 * bounds for duration_time.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightChannelItem(
    @SerializedName("spotlight_enable") val spotlightEnable: SpotlightEnableRange,
    @SerializedName("duration_time") val durationTime: SpotlightDurationRange
)
