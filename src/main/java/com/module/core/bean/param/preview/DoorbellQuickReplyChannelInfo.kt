package com.module.core.bean.param.preview

import s5.b

/**
 * Each items entry is looked up by its string key, not by position.
 */
data class DoorbellQuickReplyChannelInfo(

    @b("type")
    val type: String,

    @b("items")
    val items: Map<String, DoorbellQuickReplyRangeChannelItem>,
)
