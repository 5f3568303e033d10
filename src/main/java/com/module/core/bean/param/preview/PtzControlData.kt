package com.module.core.bean.param.preview

import serialization.JsonFieldName
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps channel entries in insertion order when serialized.
 */
data class PtzControlData(
    @field:JsonFieldName("channel_info") var channelInfo: LinkedHashMap<String, Channel>
) {
    /**
     * The wire key is horizontal_step whatever the property is called.
     */
    data class Channel(
        @field:JsonFieldName("control_command") var controlCommand: String,
        @field:JsonFieldName("horizontal_step") var horizontalstep: Int,
        @field:JsonFieldName("vertical_step") var verticalStep: Int
    )
}
