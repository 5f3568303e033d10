package com.module.core.bean.param.preview

import s5.b

/**
 * Carries only a type tag, with no min or max, unlike the duration range.
 */
data class SirenAlarmRangeBean(
    @b("type") val type: String
)
