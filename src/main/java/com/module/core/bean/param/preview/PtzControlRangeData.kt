/*
 * Gson model for the allowed PTZ control values: a maximum channel count plus nested range
 * descriptors for each channel key. Every nested level pairs a type string with an items payload,
 * going from ChannelInfo to ChannelBean to TypeBean. TypeBean's three fields give the allowed
 * command strings and the minimum and maximum step bounds.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class PtzControlRangeData(
    @field:SerializedName("max_channel_num") var maxChannelNum: Int,
    @field:SerializedName("channel_info") var channelInfo: ChannelInfo
) {
    data class ChannelInfo(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("items") val items: LinkedHashMap<String, ChannelBean>
    )

    data class ChannelBean(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("items") var items: TypeBean
    )

    /**
     * Its JSON keys match those of PtzControlData.Channel, so each request value has a matching
     * range descriptor here.
     */
    data class TypeBean(
        @field:SerializedName("control_command") var controlCommand: ControlCommand,
        @field:SerializedName("horizontal_step") var horizontalStep: HorizontalStep,
        @field:SerializedName("vertical_step") var verticalStep: VerticalStep
    )

    data class ControlCommand(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("items") var cmdItems: List<String>
    )

    data class HorizontalStep(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("min") var min: Int,
        @field:SerializedName("max") var max: Int
    )

    data class VerticalStep(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("min") var min: Int,
        @field:SerializedName("max") var max: Int
    )
}
