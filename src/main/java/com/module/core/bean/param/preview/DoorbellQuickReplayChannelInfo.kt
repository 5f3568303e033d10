package com.module.core.bean.param.preview

import s5.b

/**
 * The list is non-null but may hold no items.
 */
data class DoorbellQuickReplayChannelInfo(
    @b("doorbellring_info")
    val doorbellRingList: List<DoorbellQuickReplayItem>
)
