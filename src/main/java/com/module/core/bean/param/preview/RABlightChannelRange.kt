/*
 * One channel's light range: a type string plus a single item that describes the light_enable
 * field.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightChannelRange(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: RABlightChannelItem
)
