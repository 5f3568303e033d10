/*
 * Gson model of keep-watch limits: a maximum channel count plus one channel entry, shared by all
 * channels, that lists the allowed command strings and an index.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PtzKeepWatchRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfo
) {
    data class ChannelInfo(
        @SerializedName("command")
        var command: List<String>,
        @SerializedName("index")
        val index: Int
    )
}
