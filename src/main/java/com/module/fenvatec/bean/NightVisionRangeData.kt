package com.module.fenvatec.bean

import s5.b

/**
 * The setting of range value of nightvision mode.
 */
data class NightVisionRangeData(
    @b("channel_info")
    var channelInfo: NightVisionChannelInfoBean,
    @b("max_channel_num")
    var maxChannelNum: Int
)
