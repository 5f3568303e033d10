package com.module.fenvatec.bean

import s5.b

/**
 * Nested inside RecordingDayValue.items, with its own type and a plain list of Int values.
 */
data class RecordingDayItemValue(
        @b("type")
        val type: String,
        @b("items")
        val items: List<Int>
)
