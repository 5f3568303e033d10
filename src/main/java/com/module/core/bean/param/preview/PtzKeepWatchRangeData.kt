package com.module.core.bean.param.preview

import s5.b

/**
 * channelInfo is one object with a command list, not a per-channel map.
 */
data class PtzKeepWatchRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,
    @b("channel_info")
    var channelInfo: ChannelInfo
) {
    data class ChannelInfo(
        @b("command")
        var command: List<String>,
        @b("index")
        val index: Int
    )
}
