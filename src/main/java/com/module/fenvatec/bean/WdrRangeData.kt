/*
 * Gson-mapped model of a WDR range description: per-channel entries in a map keyed by string, each
 * possibly holding a WDR enable entry and a WDR mode with its list of values, plus an optional
 * maximum channel count.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WdrRangeData(
    @SerializedName("channel_info") var channelInfo: ChannelInfo,
    @SerializedName("max_channel_num") var maxChannelNum: Int?
) {
    data class ChannelInfo(
        @SerializedName("items") var items: HashMap<String,ChannelItem>,
        @SerializedName("type") var type: String?
    )
    data class ChannelItem(
        @SerializedName("items") var items: Items?,
        @SerializedName("type") var type: String?
    ){
        data class Items(
            @SerializedName("wdr_enable") var wdrEnable: WdrEnable?,
            @SerializedName("wdr_mode") var wdrMode: WdrMode?
        ){
            data class WdrEnable(
                @SerializedName("type") var type: String?
            )
            data class WdrMode(
                @SerializedName("type") var type: String?,
                @SerializedName("items") var items: List<String>?
            )
        }
    }

}
