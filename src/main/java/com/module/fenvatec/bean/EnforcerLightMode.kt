package com.module.fenvatec.bean

import s5.b

/**
 * items lists the selectable modes and type the current one; both are mutable.
 */
data class EnforcerLightMode(

    /**
     * 灯光模式
     */
    @b("items")
    var items: MutableList<String>,
    /**
     * 灯光当前模式
     */
    @b("type")
    var type: String,
)
