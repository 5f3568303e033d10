package com.module.fenvatec.bean

import json.JsonFieldName

/**
 * Each property is filled from the JSON key named in its annotation.
 */
data class RecordingScheduleRange(
    @field:JsonFieldName(
        "type"
    )
    val type: String,
    @field:JsonFieldName(
        "min_size"
    )
    val minSize: Int,
    @field:JsonFieldName(
        "max_size"
    )
    val maxSize: Int,
    @field:JsonFieldName(
        "items"
    )
    val items:List<RecordScheduleItemData>
)
