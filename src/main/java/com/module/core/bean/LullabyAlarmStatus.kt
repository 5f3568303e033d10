package com.module.core.bean

import s5.b

/**
 * Both fields are mutable and non-null; equality compares channel and index together.
 */
data class LullabyAlarmStatus(
    @b("channel")
    var channel: Int,
    @b("index")
    var index: Int,
)
