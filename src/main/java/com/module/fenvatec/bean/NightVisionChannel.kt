package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Nightvision channel.
 */
data class NightVisionChannel(
    @SerializedName("items")
    var items: NightVisionItem,
    @SerializedName("type")
    var type: String
)
