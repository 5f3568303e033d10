/*
 * One keyed range entry that pairs a type string with its per-field range details.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeChannelItem(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: LullabyRangeChannelItemDetail
)
