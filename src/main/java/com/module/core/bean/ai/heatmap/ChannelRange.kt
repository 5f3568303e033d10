package com.module.core.bean.ai.heatmap

import s5.b

/**
 * Both properties are non-null; channelItems holds a single ChannelItems, not a list.
 */
data class ChannelRange(
    @field:b("type") val type: String,
    @field:b("items") val channelItems: ChannelItems
)
