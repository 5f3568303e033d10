package com.module.fenvatec.bean

import s5.b

/**
 * 设置页面的数据范围
 * @param channels 通道列表
 */
data class ChannelSubPageRange(
    @b("channel_info") val channels: LinkedHashMap<String, SubPageRange>
)
