/*
 * One channel's spotlight state; only spotlightEnable is mutable, while durationTime is fixed once
 * built.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightChannel(
    @SerializedName("spotlight_enable") var spotlightEnable: Boolean,
    @SerializedName("duration_time") val durationTime: Int
)
