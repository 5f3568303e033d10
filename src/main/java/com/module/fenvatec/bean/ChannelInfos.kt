package com.module.fenvatec.bean

import s5.b

/**
 * 通道信息
 * @param channelInfo 通道信息
 */
data class ChannelInfos(
    @b("channel_info") val channelInfo: HashMap<String, ChannelInfo>
)
