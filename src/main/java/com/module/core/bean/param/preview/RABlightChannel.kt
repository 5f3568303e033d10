/*
 * Gson model of one channel's light switch, read from the JSON key light_enable.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightChannel(
    @SerializedName("light_enable")
    var rablightEnable: Boolean
)
