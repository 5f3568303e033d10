package com.module.fenvatec.bean

import s5.b

/**
 * Nightvision channel data.
 */
data class NightVisionData(
    @b("infrared_led")
    var infraredLed: String?,
    @b("night_vision_mode")
    var nightVisionMode: String?
)
