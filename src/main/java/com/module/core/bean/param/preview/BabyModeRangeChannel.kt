/*
 * One channel's baby-mode range: a type string, plus items that wrap the baby_mode_enable entry.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class BabyModeRangeChannel(
     @SerializedName("type")
     val type: String,

     @SerializedName("items")
     val items: BabyModeRangeItems
 )
