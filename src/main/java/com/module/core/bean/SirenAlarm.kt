package com.module.core.bean

import serialization.JsonFieldName

/**
 * type is nullable, so null and an empty list are distinct values here.
 */
data class SirenAlarm(
    @JsonFieldName("channel")
    var channel: Int,

    @JsonFieldName("type")
    var type: List<String>?,
)
