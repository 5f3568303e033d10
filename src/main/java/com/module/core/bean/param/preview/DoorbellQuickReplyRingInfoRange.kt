package com.module.core.bean.param.preview

import s5.b

/**
 * min_size and max_size keep the underscore spelling of their keys.
 */
data class DoorbellQuickReplyRingInfoRange(

@b("type")
val type: String,

@b("min_size")
val min_size: Int,

@b("max_size")
val max_size: Int,

@b("items")
val items: List<DoorbellQuickReplyRangeListItem>,
)
