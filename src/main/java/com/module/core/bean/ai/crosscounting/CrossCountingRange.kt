package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Unlike CrossCounting, channelInfo here is a single object, not a map.
 */
data class CrossCountingRange(
    @b("channel_info") val channelInfo: CrossCountingRangeData
)
