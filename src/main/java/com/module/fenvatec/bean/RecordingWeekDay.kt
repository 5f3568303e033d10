package com.module.fenvatec.bean

import json.JsonFieldName

/**
 * Properties map to the JSON keys named in their annotations.
 */
data class RecordingWeekDay(
    @field:JsonFieldName("items")
    val items: List<String>,
    @field:JsonFieldName("type")
    val type: String
)
