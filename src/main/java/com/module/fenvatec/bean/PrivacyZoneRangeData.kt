/*
 * Gson data classes that mirror a nested JSON description of privacy-zone ranges per channel. The
 * tree runs from a channel count and a map of channels, through each channel's zone list, down to
 * a rectangle whose h, w, x and y each carry a min and a max. Every "type" string is kept as read;
 * nothing here checks the values or their bounds.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * Kotlin property holding null at runtime.
 */
data class PrivacyZoneRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfo
) {
    /**
     * Declaring LinkedHashMap makes Gson build one, so channels keep the key order of the JSON
     * object.
     */
    data class ChannelInfo(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    data class ChannelData(
        @SerializedName("items")
        var items: ChannelDetailData,
        @SerializedName("type")
        var type: String
    )

    data class ChannelDetailData(
        @SerializedName("zone_info")
        var zoneInfo: ZoneInfo
    )

    data class ZoneInfo(
        @SerializedName("items")
        var items: MutableList<ZoneInfoDetail>,
        @SerializedName("max_size")
        var maxSize: Int,
        @SerializedName("min_size")
        var minSize: Int,
        @SerializedName("type")
        var type: String
    )

    data class ZoneInfoDetail(
        @SerializedName("rect")
        var rect: Rect,
        @SerializedName("pos_list")
        var posList: PosListRange
    )

    data class Rect(
        @SerializedName("items")
        var items: RectDetail,
        @SerializedName("type")
        var type: String
    )

    /**
     * H, W, X and Y have identical fields but are distinct types, so one axis's bounds cannot be
     * passed where another's is expected.
     */
    data class RectDetail(
        @SerializedName("h")
        var h: H,
        @SerializedName("w")
        var w: W,
        @SerializedName("x")
        var x: X,
        @SerializedName("y")
        var y: Y
    )

    data class H(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String
    )

    data class W(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String
    )

    data class X(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String
    )

    data class Y(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String
    )
}
