/*
 * Gson leaf holding the type string of the baby_mode_enable capability.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class BabyModeRangeBean(
     @SerializedName("type")
     val type: String
 )
