/*
 * Bounds for the ring list: min_size and max_size keep their JSON names as properties, and items
 * holds one limit set per ring entry.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRingInfoRange(

@SerializedName("type")
val type: String,

@SerializedName("min_size")
val min_size: Int,

@SerializedName("max_size")
val max_size: Int,

@SerializedName("items")
val items: List<DoorbellQuickReplyRangeListItem>,
)
