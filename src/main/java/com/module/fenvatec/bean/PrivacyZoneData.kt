/*
 * Gson-mapped privacy zone data: channel keys map to channel entries, each holding a nullable list
 * of zones, and each zone carries an optional rectangle plus a list of position items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * LinkedHashMap keeps the channels in the JSON key order when iterated.
 */
data class PrivacyZoneData(@SerializedName("channel_info")
                           var channelInfo: LinkedHashMap<String, ChannelBean>
) {
    data class ChannelBean(
        @SerializedName("zone_info")
        var zoneInfo: List<ZoneInfo>?
    )

    data class ZoneInfo(
        @SerializedName("rect")
        var rect: Rect? = null,
        @SerializedName("pos_list")
        var posList: List<PosItem> = arrayListOf()
    )

    data class Rect(
        @SerializedName("x")
        var x: Int,
        @SerializedName("y")
        var y: Int,
        @SerializedName("w")
        var w: Int,
        @SerializedName("h")
        var h: Int
    )
}
