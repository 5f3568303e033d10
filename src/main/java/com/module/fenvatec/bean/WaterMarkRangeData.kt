/*
 * Gson data classes for a nested JSON object. channel_info holds a map of entries, each reaching a
 * water_mark_option with min and max sizes and a list of typed string items. max_channel_num sits
 * beside channel_info at the top level. All properties except ChannelInfo.items have nullable
 * types, so absent keys can leave them null.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WaterMarkRangeData(
    @SerializedName("channel_info")
    var channelInfo: ChannelInfo?,
    @SerializedName("max_channel_num")
    var maxChannelNum: Int?
) {
    /**
     * items has a non-null type, but its values are nullable; the map keys are the member names of
     * the JSON items object.
     */
    data class ChannelInfo(
        @SerializedName("items")
        var items: HashMap<String, ChannelDetailItem?>,
        @SerializedName("type")
        var type: String?
    )

    data class ChannelDetailItem(
        @SerializedName("items")
        var items: Items?,
        @SerializedName("type")
        var type: String?
    ) {
        data class Items(
            @SerializedName("water_mark_option")
            var waterMarkOption: WaterMarkOption?
        ) {
            data class WaterMarkOption(
                @SerializedName("items")
                var items: List<Item?>?,
                @SerializedName("max_size")
                var maxSize: Int?,
                @SerializedName("min_size")
                var minSize: Int?,
                @SerializedName("type")
                var type: String?
            ) {
                data class Item(
                    @SerializedName("items")
                    var items: List<String>?,
                    @SerializedName("type")
                    var type: String?
                )
            }
        }
    }
}
