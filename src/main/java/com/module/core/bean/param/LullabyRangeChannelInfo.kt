/*
 * Range description for channel info: a type string and range items keyed by string.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeChannelInfo(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: Map<String, LullabyRangeChannelItem>
)
