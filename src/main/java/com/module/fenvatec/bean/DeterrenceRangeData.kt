package com.module.fenvatec.bean

import s5.b

/**
 * Neither field has a default or accepts null, so both must always be supplied.
 */
data class DeterrenceRangeData(
    @b("max_channel_num")
    val maxChannelNum: Int,

    @b("channel_info")
    val channelInfo: DeterrenceChannelInfoBean
)
