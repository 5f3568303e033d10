/*
 * Limits for one ring entry: integer bounds for index, then two string-length ranges. The JSON key
 * ring_name fills type, and ring_info fills name.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRangeListItem(

@SerializedName("index")
val index: DoorbellQuickReplyRangeIntRange,

@SerializedName("ring_name")
val type: DoorbellQuickReplyRangeStringRange,

@SerializedName("ring_info")
val name: DoorbellQuickReplyRangeStringRange,
)
