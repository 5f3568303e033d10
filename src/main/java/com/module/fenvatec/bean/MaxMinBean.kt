package com.module.fenvatec.bean

import s5.b

/**
 * Only minUnit and unitName are nullable; max, min and type are non-null.
 */
data class MaxMinBean(
    @b("max")
    val max: Int,
    @b("min")
    val min: Int,
    @b("type")
    val type: String,
    @b("min_unit")
    val minUnit: Int?,
    @b("unit_name")
    val unitName: String?
)
