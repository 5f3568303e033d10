package com.module.core.bean.param.preview

import s5.b

/**
 * Pairs the siren enable and duration descriptors for one channel.
 */
data class SirenAlarmRangeChannel(
    @b("type") val type: String,
    @b("items") val items: SirenAlarmRangeItems
)
