package com.module.core.bean.param.preview

import s5.b

/**
 * Property type actually holds the doorbellring_info object, not a type string.
 */
data class DoorbellQuickReplyChannelItems(

    @b("doorbellring_info")
    val type: DoorbellQuickReplyRingInfoRange,
)
