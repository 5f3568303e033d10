package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Nightvision channel info.
 */
data class NightVisionChannelInfoBean(
    @SerializedName("items")
    var items: Map<String, NightVisionChannel>,
    @SerializedName("type")
    var type: String
)
