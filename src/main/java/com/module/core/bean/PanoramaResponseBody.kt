package com.module.core.bean

import s5.b

/**
 * LinkedHashMap keeps channels in the order they were inserted.
 */
data class PanoramaResponseBody(
    @b("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelInfo>
) {
    /**
     * Every field is nullable, so each must be null-checked.
     */
    data class ChannelInfo(
        @b("snap_num")
        var snapNum: Int?,
        @b("image_time")
        val imageTime: Int?,
        @b("image_encode_type")
        val imageEncodeType: String?,
        @b("image_format")
        val imageFormat: String?,
        @b("image_resolution")
        val imageResolution: String?,
        @b("image_data")
        val imageData: String?,
    )
}
