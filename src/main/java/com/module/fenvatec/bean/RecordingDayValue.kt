package com.module.fenvatec.bean

import s5.b

/**
 * Used as dayValue in RecordScheduleItemData and holds RecordingDayItemValue entries plus a size
 * field.
 */
data class RecordingDayValue(
    @b("type")
    val type: String,
    @b("size")
    val size: Int,
    @b("items")
    val items: List<RecordingDayItemValue>
)
