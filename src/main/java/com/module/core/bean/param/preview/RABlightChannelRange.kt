package com.module.core.bean.param.preview

import s5.b

/**
 * items holds a single item object here, not a map of entries.
 */
data class RABlightChannelRange(
    @b("type")
    val type: String,
    @b("items")
    val items: RABlightChannelItem
)
