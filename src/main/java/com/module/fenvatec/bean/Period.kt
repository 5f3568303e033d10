package com.module.fenvatec.bean

import s5.b

/**
 * Only unitName may be null; items and type are declared non-null.
 */
data class Period (
    @field:b("items")
    var items: MutableList<Int>,
    @field:b("type")
    var type: String,
    @field:b("unit_name")
    var unitName: String?
)
