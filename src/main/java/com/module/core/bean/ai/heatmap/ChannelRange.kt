/*
 * Pairs a type string with one ChannelItems object read from the JSON key items.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
data class ChannelRange(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("items") val channelItems: ChannelItems
)
