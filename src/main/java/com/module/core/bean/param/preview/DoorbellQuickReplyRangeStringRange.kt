package com.module.core.bean.param.preview

import s5.b

/**
 * min and max come from min_len and max_len, so they bound length.
 */
data class DoorbellQuickReplyRangeStringRange (

@b("type")
val type: String,

@b("min_len")
val min: Int,

@b("max_len")
val max: Int,
)
