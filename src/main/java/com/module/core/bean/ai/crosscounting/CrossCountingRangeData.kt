package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Each String key maps to exactly one ChannelRange; keys cannot repeat.
 */
data class CrossCountingRangeData(
    @b("type") val type: String,
    @b("items") val items: Map<String,ChannelRange>
)
