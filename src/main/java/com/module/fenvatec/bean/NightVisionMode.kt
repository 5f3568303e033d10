package com.module.fenvatec.bean

import s5.b

/**
 * NightVisionMode.
 */
data class NightVisionMode(
    @b("items")
    var items: List<String>,
    @b("type")
    var type: String
)
