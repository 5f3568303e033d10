package com.module.fenvatec.bean

import s5.b

/**
 * max, min and type are mutable vars, so an instance's hashCode can change.
 */
data class Time(
    @b("max") var max: Int,
    @b("min") var min: Int,
    @b("type") var type: String
)
