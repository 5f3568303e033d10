package com.module.fenvatec.bean

import s5.b

/**
 * 通道信息的数据范围
 */
data class ChannelInfoRange(
    @b("channel_info") val channelInfo: Info
) {
    /**
     * Holds the channel_info range: a type string plus DeviceInfoRange entries keyed by string.
     */
    data class Info(
        @b("type") val type: String,
        @b("items") val items: HashMap<String, DeviceInfoRange>
    )
}
