package com.module.core.bean.param.preview

import s5.b

/**
 * Nests the channel range; maxChannelNum is an Int with no bound enforced here.
 */
data class SpotlightRangeData(
    @b("max_channel_num")
    val maxChannelNum: Int,
    @b("channel_info")
    val channelInfo: SpotlightChannelInfoRange
)
