package com.module.fenvatec.bean

import s5.b

/**
 * Has the same field names as BellaZoData, each holding a range type instead of a value.
 */
data class BellaZoRangeData(
    @b("switch")
    var switch: Switch,
    @b("period")
    var period: Period,
    @b("time")
    var time: Time,
)
