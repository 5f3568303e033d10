package com.module.core.bean.param.preview

import s5.b

/**
 * Unlike BabyModeData, channel_info here wraps the per-key map in an object.
 */
data class BabyModeRangeChannelInfo(
 @b("type")
 val type: String,

 @b("items")
 val items: Map<String, BabyModeRangeChannel>
)
