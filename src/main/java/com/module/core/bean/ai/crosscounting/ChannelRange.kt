/*
 * Pairs a range type string with one channel's supported options, read from items.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class ChannelRange(
    @SerializedName("type") val type: String,
    @SerializedName("items") val channelItems: ChannelItems,
)
