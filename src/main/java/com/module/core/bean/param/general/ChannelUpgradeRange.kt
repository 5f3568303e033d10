/*
 * Gson-mapped description whose nesting parallels ChannelUpgradeData: channel_info holds a keyed
 * map of entries, each wrapping has_new_version and new_version, every level carries a type
 * string, and an integer max_channel_num sits alongside.
 */
package com.module.core.bean.param.general

import com.google.gson.annotations.SerializedName
data class ChannelUpgradeRange(
    @SerializedName("channel_info")
    val channelInfo: ChannelInfo,
    @SerializedName("max_channel_num")
    val maxChannelNum: Int
) {
    data class ChannelInfo(
        @SerializedName("items")
        val items: HashMap<String, ChannelItem>,
        @SerializedName("type")
        val type: String
    )

    data class ChannelItem(
        @SerializedName("items")
        val items: ItemsX,
        @SerializedName("type")
        val type: String
    )

    data class ItemsX(
        @SerializedName("has_new_version")
        val hasNewVersion: HasNewVersion,
        @SerializedName("new_version")
        val newVersion: NewVersion
    )

    data class HasNewVersion(
        @SerializedName("type")
        val type: String
    )

    /**
     * Unlike the has_new_version leaf, new_version carries integer min_len and max_len bounds in
     * addition to its type string.
     */
    data class NewVersion(
        @SerializedName("max_len")
        val maxLen: Int,
        @SerializedName("min_len")
        val minLen: Int,
        @SerializedName("type")
        val type: String
    )
}
