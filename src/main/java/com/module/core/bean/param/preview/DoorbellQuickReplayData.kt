package com.module.core.bean.param.preview

import s5.b

/**
 * HashMap gives no iteration order, unlike the LinkedHashMap used for PTZ channels.
 */
data class DoorbellQuickReplayData(
    @b("channel_info")
    val channelInfo: HashMap<String, DoorbellQuickReplayChannelInfo>
)
