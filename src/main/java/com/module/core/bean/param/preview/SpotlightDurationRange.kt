package com.module.core.bean.param.preview

import s5.b

/**
 * Same shape as SirenAlarmRangeTimeBean, and min <= max is not enforced.
 */
data class SpotlightDurationRange(
    @b("type") val type: String,
    @b("min") val min: Int,
    @b("max") val max: Int
)
