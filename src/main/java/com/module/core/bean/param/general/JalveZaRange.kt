package com.module.core.bean.param.general

import s5.b

/**
 * Mirrors JalveZaData field for field, but each leaf holds a type descriptor instead of a
 * value.
 */
data class JalveZaRange(
    @b("channel_info")
    val channelInfo: ChannelInfo,
    @b("max_channel_num")
    val maxChannelNum: Int
) {
    data class ChannelInfo(
        @b("items")
        val items: HashMap<String, ChannelItem>,
        @b("type")
        val type: String
    )

    data class ChannelItem(
        @b("items")
        val items: ItemsX,
        @b("type")
        val type: String
    )

    data class ItemsX(
        @b("has_new_version")
        val hasNewVersion: HasNewVersion,
        @b("new_version")
        val newVersion: NewVersion
    )

    data class HasNewVersion(
        @b("type")
        val type: String
    )

    /**
     * Length bounds for the newVersion string, stored as given.
     */
    data class NewVersion(
        @b("max_len")
        val maxLen: Int,
        @b("min_len")
        val minLen: Int,
        @b("type")
        val type: String
    )
}
