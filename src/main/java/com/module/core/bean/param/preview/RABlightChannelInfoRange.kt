/*
 * Range node pairing a type string with a map from channel key to each channel's light range.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightChannelInfoRange(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: HashMap<String, RABlightChannelRange>
)
