package com.module.core.bean

import s5.b

/**
 * LinkedHashMap keeps channels in insertion order.
 */
data class PanoramaRequestBody(
    @b("channel_info")
    val channelInfo: LinkedHashMap<String, ChannelInfo>,
) {
    /**
     * Only position may be null here.
     */
    data class ChannelInfo(
        @b("command")
        val command: String,
        @b("time_out")
        val timeOut: Int,
        @b("request_position")
        val position: Int?,
    )
}
