/*
 * One channel entry of the range tree, pairing a type tag with the object that wraps its ring
 * range.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRangeChannelItem (

@SerializedName("type")
val type: String,

@SerializedName("items")
val items: DoorbellQuickReplyChannelItems,

)
