package com.module.fenvatec.bean

import s5.b

/**
 * 设置页面的数据
 * @param channels 通道列表
 */
data class ChannelSubPageData(
    @b("channel_info") val channels: LinkedHashMap<String, List<SubPageData>>
)
