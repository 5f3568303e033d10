package com.module.core.bean.param.preview

import s5.b

/**
 * name may be null and needs a fallback when shown; ringMsg is non-null.
 */
data class DoorbellQuickReplayItem(
    @b("index")
    val index: Int,
    @b("ring_name")
    val name: String?,
    @b("ring_info")
    val ringMsg: String
)
