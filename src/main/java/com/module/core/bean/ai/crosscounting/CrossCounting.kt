package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Holds one CrossCountingData per String key; an empty map means no entries.
 */
data class CrossCounting(
    @b("channel_info")
    val ChannelInfo: Map<String,CrossCountingData>,
)
