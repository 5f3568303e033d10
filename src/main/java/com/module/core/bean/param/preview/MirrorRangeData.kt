package com.module.core.bean.param.preview

import s5.b

/**
 * No check here ties maxChannelNum to the number of entries in channelInfo.items.
 */
data class MirrorRangeData(@b("max_channel_num") val maxChannelNum: Int, @b("channel_info") val channelInfo: MirrorChannelInfoRange)
