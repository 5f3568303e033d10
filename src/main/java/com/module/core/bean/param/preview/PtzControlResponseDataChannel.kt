package com.module.core.bean.param.preview

import serialization.JsonFieldName

/**
 * Field names on the wire come from the annotations. Renaming properties leaves parsing unchanged.
 */
data class PtzControlResponseDataChannel(
    @field:JsonFieldName("horizontal_percent") var horizontalPercent: Int,
    @field:JsonFieldName("vertical_percent") val verticalPercent: Int
)
