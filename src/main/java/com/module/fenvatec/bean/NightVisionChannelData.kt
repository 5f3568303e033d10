package com.module.fenvatec.bean

import s5.b

/**
 * Nightvision channel data.
 */
data class NightVisionChannelData(
    @b("channel_info")
    var channelInfo: Map<String, NightVisionData>
)
