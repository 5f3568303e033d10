package com.module.core.bean.param.preview

import s5.b

/**
 * Min and max bound the siren duration, and nothing here checks min <= max.
 */
data class SirenAlarmRangeTimeBean(
    @b("type") val type: String,
    @b("min") val min: Int,
    @b("max") val max: Int
)
