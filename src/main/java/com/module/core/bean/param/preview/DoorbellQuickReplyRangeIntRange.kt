package com.module.core.bean.param.preview

import s5.b

/**
 * Integer bounds taken from min and max; used for the list index field.
 */
data class DoorbellQuickReplyRangeIntRange(

@b("type")
val type: String,

@b("min")
val min: Int,

@b("max")
val max: Int,
)
