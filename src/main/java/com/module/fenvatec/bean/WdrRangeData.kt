package com.module.fenvatec.bean

import s5.b

/**
 * Only channelInfo is non-null here; maxChannelNum may be null, so callers must handle its
 * absence.
 */
data class WdrRangeData(
    @b("channel_info") var channelInfo: ChannelInfo,
    @b("max_channel_num") var maxChannelNum: Int?
) {
    /**
     * items is a non-null map, but a lookup with an absent key returns null.
     */
    data class ChannelInfo(
        @b("items") var items: HashMap<String,ChannelItem>,
        @b("type") var type: String?
    )
    data class ChannelItem(
        @b("items") var items: Items?,
        @b("type") var type: String?
    ){
        data class Items(
            @b("wdr_enable") var wdrEnable: WdrEnable?,
            @b("wdr_mode") var wdrMode: WdrMode?
        ){
            data class WdrEnable(
                @b("type") var type: String?
            )
            /**
             * items may be null; treat that apart from an empty list.
             */
            data class WdrMode(
                @b("type") var type: String?,
                @b("items") var items: List<String>?
            )
        }
    }

}
