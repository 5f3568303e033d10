package com.module.core.bean.param.preview

import s5.b

/**
 * Nested items object wraps the doorbellring_info limits for this entry.
 */
data class DoorbellQuickReplyRangeChannelItem (

@b("type")
val type: String,

@b("items")
val items: DoorbellQuickReplyChannelItems,

)
