package com.module.core.bean.param.preview

import s5.b

/**
 * Keyed by a channel string; a HashMap gives no ordering guarantee.
 */
data class RABlightData(
    @b("channel_info")
    val channelInfo: HashMap<String, RABlightChannel>,
)
