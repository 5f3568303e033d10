package com.module.core.bean.param.preview

import s5.b

/**
 * LinkedHashMap keeps the channel entries in insertion order when iterated.
 */
data class PtzKeepWatchData(
    @b("channel_info")
    var channelInfo: LinkedHashMap<String, Channel>,
) {

    data class Channel(
        @b("command")
        var command: String,
        @b("index")
        var index: Int,
    )

}
