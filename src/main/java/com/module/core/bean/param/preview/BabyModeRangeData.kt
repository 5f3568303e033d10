package com.module.core.bean.param.preview

import s5.b

/**
 * Nesting runs channel_info, then the items map, then items, then baby_mode_enable.
 */
data class BabyModeRangeData(
    @b("max_channel_num")
    val max_channel_num: Int,
    @b("channel_info")
    val channel_info: BabyModeRangeChannelInfo
)
