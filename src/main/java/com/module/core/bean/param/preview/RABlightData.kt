/*
 * Gson model mapping each channel key to that channel's light on/off setting.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightData(
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, RABlightChannel>,
)
