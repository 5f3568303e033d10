package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * Every field is nullable, so any level of this tree can be missing and must be null-checked
 * before use.
 */
data class WaterMarkRangeData(
    @JsonFieldName("channel_info")
    var channelInfo: ChannelInfo?,
    @JsonFieldName("max_channel_num")
    var maxChannelNum: Int?
) {
    /**
     * The map itself is non-null, but each value in it may be null.
     */
    data class ChannelInfo(
        @JsonFieldName("items")
        var items: HashMap<String, ChannelDetailItem?>,
        @JsonFieldName("type")
        var type: String?
    )

    data class ChannelDetailItem(
        @JsonFieldName("items")
        var items: Items?,
        @JsonFieldName("type")
        var type: String?
    ) {
        data class Items(
            @JsonFieldName("water_mark_option")
            var waterMarkOption: WaterMarkOption?
        ) {
            /**
             * The size bounds and option list are each nullable and independent; any of them can
             * be absent.
             */
            data class WaterMarkOption(
                @JsonFieldName("items")
                var items: List<Item?>?,
                @JsonFieldName("max_size")
                var maxSize: Int?,
                @JsonFieldName("min_size")
                var minSize: Int?,
                @JsonFieldName("type")
                var type: String?
            ) {
                data class Item(
                    @JsonFieldName("items")
                    var items: List<String>?,
                    @JsonFieldName("type")
                    var type: String?
                )
            }
        }
    }
}
