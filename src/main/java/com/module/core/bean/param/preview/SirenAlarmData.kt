package com.module.core.bean.param.preview

import s5.b

/**
 * reason is nullable, so readers must handle a null reason.
 */
data class SirenAlarmData(
    @b("channel_info")
    val channelInfo: Map<String, SirenAlarmChannel>,
    @b("reason")
    val reason: String?
)
