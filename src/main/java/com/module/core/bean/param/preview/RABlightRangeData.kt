package com.module.core.bean.param.preview

import s5.b

/**
 * The per-channel ranges sit in channelInfo.items, keyed by string, not in a list.
 */
data class RABlightRangeData(
    @b("max_channel_num")
    val maxChannelNum: Int,
    @b("channel_info")
    val channelInfo: RABlightChannelInfoRange
)
