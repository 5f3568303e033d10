package com.module.core.bean.param.preview

import s5.b

/**
 * Note the mapping: type holds ring_name, and name holds ring_info.
 */
data class DoorbellQuickReplyRangeListItem(

@b("index")
val index: DoorbellQuickReplyRangeIntRange,

@b("ring_name")
val type: DoorbellQuickReplyRangeStringRange,

@b("ring_info")
val name: DoorbellQuickReplyRangeStringRange,
)
