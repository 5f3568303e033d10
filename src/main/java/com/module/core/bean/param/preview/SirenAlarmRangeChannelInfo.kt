package com.module.core.bean.param.preview

import s5.b

/**
 * Channels sit in a map keyed by string, and an empty map means no channels.
 */
data class SirenAlarmRangeChannelInfo(
    @b("type") val type: String,
    @b("items") val items: Map<String, SirenAlarmRangeChannel>
)
