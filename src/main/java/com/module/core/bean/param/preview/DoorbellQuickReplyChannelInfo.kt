/*
 * Gson-bound level of the quick-reply range tree: a type tag plus channel entries, one per map
 * key.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyChannelInfo(

    @SerializedName("type")
    val type: String,

    @SerializedName("items")
    val items: Map<String, DoorbellQuickReplyRangeChannelItem>,
)
