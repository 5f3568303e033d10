/*
 * Gson model of per-channel keep-watch settings: a map from channel key to a command string and an
 * index, kept in key insertion order.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PtzKeepWatchData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, Channel>,
) {

    data class Channel(
        @SerializedName("command")
        var command: String,
        @SerializedName("index")
        var index: Int,
    )

}
