package com.module.fenvatec.bean

import s5.b

/**
 * Fields are read-only, yet the items list itself stays mutable.
 */
data class Type(
    @b("type")
    val type: String,
    @b("min")
    val min: Int,
    @b("max")
    val max: Int,
    @b("items")
    val items: MutableList<String>,
)
