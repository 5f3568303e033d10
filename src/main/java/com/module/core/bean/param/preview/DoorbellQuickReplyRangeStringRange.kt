/*
 * String-length bounds with a type tag; Gson reads min_len into min and max_len into max.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRangeStringRange (

@SerializedName("type")
val type: String,

@SerializedName("min_len")
val min: Int,

@SerializedName("max_len")
val max: Int,
)
