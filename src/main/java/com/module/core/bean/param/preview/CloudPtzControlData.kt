package com.module.core.bean.param.preview

import s5.b

/**
 * Channels are keyed by string, and LinkedHashMap keeps the order in which they were inserted when
 * iterating.
 */
data class CloudPtzControlData(
    @b("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelData>
) {
    /**
     * Both operation objects are nullable, so a channel can carry only the two counters; check for
     * null before reading presets or speed.
     */
    data class ChannelData(
        @b("preset_point_operation")
        var presetPointOperation: PresetPointOperation?,
        @b("belt_times_use")
        var beltTimesUse: Int,
        @b("point_times_use")
        var pointTimesUse: Int,
        @b("more_operation")
        var moreOperation: MoreOperation?
    )

    data class PresetPointOperation(
        @b("preset_point_obj")
        var presetPointObj: List<PresetPointObj>?
    )

    data class PresetPointObj(
        @b("no")
        var no: Int,
        @b("name")
        var name: String,
        @b("add")
        var add: Boolean
    )

    data class MoreOperation(
        @b("speed")
        var speed: Int
    )

    /**
     * Request fields are val, so each command's values are fixed once built.
     */
    data class PresetPointRequestData(
        @b("channel_info")
        var channelInfo: LinkedHashMap<String, PresetBean>
    ) {
        data class PresetBean(
            @b("control_command")
            val controlCommand: String,
            @b("speed")
            val speed: Int,
            @b("preset_point_no")
            val presetPointNo: Int,
            @b("preset_point_name")
            val presetPointName: String
        )
    }

    data class ZoomFocusRequestData(
        @b("channel_info")
        var channelInfo: LinkedHashMap<String, CmdBean>
    ) {
        data class CmdBean(
            @b("control_command")
            val cmd: String,
            @b("state")
            val state: String,
            @b("speed")
            val speed: Int
        )
    }
}
