package com.module.fenvatec.bean

import s5.b
import java.util.LinkedHashMap

data class QuavoLixRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,
    @b("channel_info")
    var channelInfo: ChannelInfo
) {
    /**
     * Channel entries are held in a LinkedHashMap, so iterating them follows insertion order, not
     * the order of the string keys.
     */
    data class ChannelInfo(
        @b("type")
        var type: String,
        @b("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    /**
     * Here "items" holds a single ChannelDetailData, not a collection, unlike the "items" key in
     * ChannelInfo and ZoneInfo.
     */
    data class ChannelData(
        @b("items")
        var items: ChannelDetailData,
        @b("type")
        var type: String
    )

    data class ChannelDetailData(
        @b("zone_info")
        var zoneInfo: ZoneInfo
    )

    data class ZoneInfo(
        @b("items")
        var items: MutableList<ZoneInfoDetail>,
        @b("max_size")
        var maxSize: Int,
        @b("min_size")
        var minSize: Int,
        @b("type")
        var type: String
    )

    data class ZoneInfoDetail(
        @b("rect")
        var rect: Rect,
        @b("pos_list")
        var posList: PosListRange
    )

    data class Rect(
        @b("items")
        var items: RectDetail,
        @b("type")
        var type: String
    )

    /**
     * H, W, X and Y have identical fields but are distinct types, so one cannot be passed where
     * another is expected.
     */
    data class RectDetail(
        @b("h")
        var h: H,
        @b("w")
        var w: W,
        @b("x")
        var x: X,
        @b("y")
        var y: Y
    )

    data class H(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String
    )

    data class W(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String
    )

    data class X(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String
    )

    data class Y(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String
    )
}
