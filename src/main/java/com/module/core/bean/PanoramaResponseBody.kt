/*
 * Gson response body whose channel_info maps each string key to a ChannelInfo. It is parsed into a
 * LinkedHashMap that keeps the JSON key order.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class PanoramaResponseBody(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelInfo>
) {
    /**
     * Every field is nullable, so a channel entry may lack any image field; snapNum is the only
     * mutable one.
     */
    data class ChannelInfo(
        @SerializedName("snap_num")
        var snapNum: Int?,
        @SerializedName("image_time")
        val imageTime: Int?,
        @SerializedName("image_encode_type")
        val imageEncodeType: String?,
        @SerializedName("image_format")
        val imageFormat: String?,
        @SerializedName("image_resolution")
        val imageResolution: String?,
        @SerializedName("image_data")
        val imageData: String?,
    )
}
