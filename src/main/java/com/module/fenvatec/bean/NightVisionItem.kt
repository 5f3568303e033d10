package com.module.fenvatec.bean

import s5.b

/**
 * Type of NightVision Mode & Infrared led.
 */
data class NightVisionItem(
    @b("infrared_led")
    var infraredLed: InfraredLed?,
    @b("night_vision_mode")
    var nightVisionMode: NightVisionMode?
)
