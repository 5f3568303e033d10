package com.module.fenvatec.bean

import s5.b

/**
 * Nightvision channel info.
 */
data class NightVisionChannelInfoBean(
    @b("items")
    var items: Map<String, NightVisionChannel>,
    @b("type")
    var type: String
)
