package com.module.core.bean.pair

import s5.b

/**
 * Pairing status as an Int for one channel number.
 */
data class ChannelPairData(
    @b(value = "channel") val channel: Int,
    @b(value = "pair_status") val pairStatus: Int
)
