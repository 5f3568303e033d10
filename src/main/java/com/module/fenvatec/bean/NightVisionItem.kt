package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Type of NightVision Mode & Infrared led.
 */
data class NightVisionItem(
    @SerializedName("infrared_led")
    var infraredLed: InfraredLed?,
    @SerializedName("night_vision_mode")
    var nightVisionMode: NightVisionMode?
)
