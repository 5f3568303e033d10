package com.module.fenvatec.bean

import s5.b

/**
 * switch is nullable while period and time are not, so callers must handle null.
 */
data class BellaZoData(
    @b("switch")
    var switch: Boolean?,
    @b("period")
    var period: Int,
    @b("time")
    var time: Int,
)
