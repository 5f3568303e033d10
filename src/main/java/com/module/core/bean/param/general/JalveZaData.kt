package com.module.core.bean.param.general

import s5.b

data class JalveZaData(
    @b("channel_info")
    var channelInfo: HashMap<String, ChannelItem>,
) {
    /**
     * newVersion is nullable, so callers must handle null even when hasNewVersion is true.
     */
    data class ChannelItem(
        @b("has_new_version")
        var hasNewVersion: Boolean,
        @b("new_version")
        var newVersion: String?,
    )
}
