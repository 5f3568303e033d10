/*
 * Gson-mapped shapes for pan-tilt-zoom data: a per-channel response with preset points, usage
 * counts and speed, plus two request bodies, one for preset commands and one for zoom/focus
 * commands. Each one sits in a LinkedHashMap under "channel_info" keyed by string, so the
 * serialized channel order follows insertion order.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class CloudPtzControlData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelData>
) {
    /**
     * The nullable sections come back null when their key is missing from the JSON.
     */
    data class ChannelData(
        @SerializedName("preset_point_operation")
        var presetPointOperation: PresetPointOperation?,
        @SerializedName("belt_times_use")
        var beltTimesUse: Int,
        @SerializedName("point_times_use")
        var pointTimesUse: Int,
        @SerializedName("more_operation")
        var moreOperation: MoreOperation?
    )

    data class PresetPointOperation(
        @SerializedName("preset_point_obj")
        var presetPointObj: List<PresetPointObj>?
    )

    data class PresetPointObj(
        @SerializedName("no")
        var no: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("add")
        var add: Boolean
    )

    data class MoreOperation(
        @SerializedName("speed")
        var speed: Int
    )

    /**
     * This class is nested, so it is referenced as CloudPtzControlData.PresetPointRequestData, and
     * its entries are read-only vals, unlike the response's vars.
     */
    data class PresetPointRequestData(
        @SerializedName("channel_info")
        var channelInfo: LinkedHashMap<String, PresetBean>
    ) {
        data class PresetBean(
            @SerializedName("control_command")
            val controlCommand: String,
            @SerializedName("speed")
            val speed: Int,
            @SerializedName("preset_point_no")
            val presetPointNo: Int,
            @SerializedName("preset_point_name")
            val presetPointName: String
        )
    }

    data class ZoomFocusRequestData(
        @SerializedName("channel_info")
        var channelInfo: LinkedHashMap<String, CmdBean>
    ) {
        /**
         * The Kotlin name cmd differs from the JSON key control_command, and SerializedName maps
         * one to the other.
         */
        data class CmdBean(
            @SerializedName("control_command")
            val cmd: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("speed")
            val speed: Int
        )
    }
}
