package com.module.fenvatec.bean

import s5.b

/**
 * LinkedHashMap keeps the channel entries in insertion order.
 */
data class QuavoLixData(@b("channel_info")
                           var channelInfo: LinkedHashMap<String, ChannelBean>
) {
    data class ChannelBean(
        @b("zone_info")
        var zoneInfo: List<ZoneInfo>?
    )

    /**
     * Without arguments, rect is null and posList is an empty list.
     */
    data class ZoneInfo(
        @b("rect")
        var rect: Rect? = null,
        @b("pos_list")
        var posList: List<PosItem> = arrayListOf()
    )

    data class Rect(
        @b("x")
        var x: Int,
        @b("y")
        var y: Int,
        @b("w")
        var w: Int,
        @b("h")
        var h: Int
    )
}
