package com.module.fenvatec.bean

import s5.b

/**
 * 通道名称设置界面的UI数据
 * @param channelName 通道名称
 */
data class ChannelNameItem(
    @b("channel_name")
    var channelName: String
)
