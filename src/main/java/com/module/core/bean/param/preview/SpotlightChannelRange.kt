/*
 * Pairs a channel's "type" with its SpotlightChannelItem of setting ranges.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightChannelRange(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: SpotlightChannelItem
)
