package com.module.fenvatec.bean

import s5.b

/**
 * 通道设置页面的数据范围
 * @param channels 通道列表
 */
data class ChannelSettingRangeData(
    @b("channel_info") val channels: LinkedHashMap<String, SettingsPageRangeData>
)
