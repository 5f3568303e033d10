package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * NightVisionMode.
 */
data class NightVisionMode(
    @SerializedName("items")
    var items: List<String>,
    @SerializedName("type")
    var type: String
)
