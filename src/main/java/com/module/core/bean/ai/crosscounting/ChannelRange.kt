package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Pairs a type string with its ChannelItems, which is never null.
 */
data class ChannelRange(
    @b("type") val type: String,
    @b("items") val channelItems: ChannelItems,
)
