package com.module.core.bean.param.preview

import s5.b

/**
 * Wraps one channel's spotlight range items under a type tag.
 */
data class SpotlightChannelRange(
    @b("type") val type: String,
    @b("items") val items: SpotlightChannelItem
)
