/*
 * Gson-mapped payload whose channel_info maps string keys to entries, each flagging whether a new
 * version exists and giving a nullable new version string.
 */
package com.module.core.bean.param.general

import com.google.gson.annotations.SerializedName
data class ChannelUpgradeData(
    @SerializedName("channel_info")
    var channelInfo: HashMap<String, ChannelItem>,
) {
    data class ChannelItem(
        @SerializedName("has_new_version")
        var hasNewVersion: Boolean,
        @SerializedName("new_version")
        var newVersion: String?,
    )
}
