/*
 * Channel_info node whose items map keys each channel to its baby-mode range.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class BabyModeRangeChannelInfo(
 @SerializedName("type")
 val type: String,

 @SerializedName("items")
 val items: Map<String, BabyModeRangeChannel>
)
