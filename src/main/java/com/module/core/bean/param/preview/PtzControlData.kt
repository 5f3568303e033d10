/*
 * Gson model for a PTZ control request body, where each channel key maps to a command string plus
 * horizontal and vertical step sizes.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class PtzControlData(
    @field:SerializedName("channel_info") var channelInfo: LinkedHashMap<String, Channel>
) {
    data class Channel(
        @field:SerializedName("control_command") var controlCommand: String,
        @field:SerializedName("horizontal_step") var horizontalstep: Int,
        @field:SerializedName("vertical_step") var verticalStep: Int
    )
}
