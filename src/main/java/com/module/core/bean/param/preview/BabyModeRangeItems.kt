/*
 * Wraps the baby_mode_enable entry, whose range type BabyModeRangeBean holds.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class BabyModeRangeItems(
    @SerializedName("baby_mode_enable")
    val babyModeEnable: BabyModeRangeBean
)
