/*
 * Integer bounds read from the JSON keys min and max, with a type tag; a ring entry uses it for
 * its index.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRangeIntRange(

@SerializedName("type")
val type: String,

@SerializedName("min")
val min: Int,

@SerializedName("max")
val max: Int,
)
