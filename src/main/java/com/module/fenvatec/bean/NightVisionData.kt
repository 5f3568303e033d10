package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Nightvision channel data.
 */
data class NightVisionData(
    @SerializedName("infrared_led")
    var infraredLed: String?,
    @SerializedName("night_vision_mode")
    var nightVisionMode: String?
)
