package com.module.core.bean.param.preview

import serialization.JsonFieldName
import java.util.LinkedHashMap

/**
 * Describes allowed values for PtzControlData. Keys of items correspond to channel_info keys
 * there.
 */
data class PtzControlRangeData(
    @field:JsonFieldName("max_channel_num") var maxChannelNum: Int,
    @field:JsonFieldName("channel_info") var channelInfo: ChannelInfo
) {
    data class ChannelInfo(
        @field:JsonFieldName("type") var type: String,
        @field:JsonFieldName("items") val items: LinkedHashMap<String, ChannelBean>
    )

    data class ChannelBean(
        @field:JsonFieldName("type") var type: String,
        @field:JsonFieldName("items") var items: TypeBean
    )

    /**
     * Each field carries its own range object instead of a plain value.
     */
    data class TypeBean(
        @field:JsonFieldName("control_command") var controlCommand: ControlCommand,
        @field:JsonFieldName("horizontal_step") var horizontalStep: HorizontalStep,
        @field:JsonFieldName("vertical_step") var verticalStep: VerticalStep
    )

    /**
     * cmdItems lists the strings accepted for Channel.controlCommand.
     */
    data class ControlCommand(
        @field:JsonFieldName("type") var type: String,
        @field:JsonFieldName("items") var cmdItems: List<String>
    )

    /**
     * min and max bound horizontal_step, read separately from vertical_step.
     */
    data class HorizontalStep(
        @field:JsonFieldName("type") var type: String,
        @field:JsonFieldName("min") var min: Int,
        @field:JsonFieldName("max") var max: Int
    )

    data class VerticalStep(
        @field:JsonFieldName("type") var type: String,
        @field:JsonFieldName("min") var min: Int,
        @field:JsonFieldName("max") var max: Int
    )
}
