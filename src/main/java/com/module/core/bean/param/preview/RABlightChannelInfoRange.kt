package com.module.core.bean.param.preview

import s5.b

/**
 * items is a HashMap, so the order of its entries is unspecified.
 */
data class RABlightChannelInfoRange(
    @b("type")
    val type: String,
    @b("items")
    val items: HashMap<String, RABlightChannelRange>
)
