/*
 * Maps channel keys to SpotlightChannelRange entries in a mutable HashMap, beside a "type" string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightChannelInfoRange(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: HashMap<String, SpotlightChannelRange>
)
