package com.module.fenvatec.bean

import s5.b

/**
 * Nightvision channel.
 */
data class NightVisionChannel(
    @b("items")
    var items: NightVisionItem,
    @b("type")
    var type: String
)
