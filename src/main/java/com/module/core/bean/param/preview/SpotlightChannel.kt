package com.module.core.bean.param.preview

import s5.b

/**
 * spotlightEnable is var so it can change in place, and this changes equals and hashCode.
 */
data class SpotlightChannel(
    @b("spotlight_enable") var spotlightEnable: Boolean,
    @b("duration_time") val durationTime: Int
)
