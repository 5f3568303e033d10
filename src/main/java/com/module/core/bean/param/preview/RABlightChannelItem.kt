/*
 * Wraps the light_enable range; Gson matches it by the JSON key, not the property name.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightChannelItem(
    @SerializedName("light_enable")
    val spotlightEnable: RABlightEnableRange
)
