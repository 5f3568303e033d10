package com.module.fenvatec.bean

import s5.b

/**
 * Holds one channel number, and channelNo is a val, so it cannot change after construction.
 */
data class RequestChannelData(
    @b("channel") val channelNo: Int
)
