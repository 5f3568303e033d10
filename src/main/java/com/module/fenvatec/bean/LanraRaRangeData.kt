package com.module.fenvatec.bean

import s5.b

data class LanraRaRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,
    @b("channel_info")
    var channelInfo: ChannelInfoBean
){
    /**
     * LinkedHashMap keeps channel entries in the order they were inserted, so iterating follows
     * that order; keys are strings, not ints.
     */
    data class ChannelInfoBean(
        @b("type")
        var type: String,
        @b("items")
        var items:LinkedHashMap<String,ChannelData>,
    )

    data class ChannelData(
        @b("items")
        var items:ChannelBean,
        @b("type")
        var type: String
    )

    /**
     * Only lanraRaEnable is non-null here; every other setting may be absent, so check each
     * for null before reading it.
     */
    data class ChannelBean(
        @b("sound_detection_enable")
        var lanraRaEnable: LanraRaEnable,
        @b("sound_detection_sensitivity")
        var lanraRaSensitivity: LanraRaSensitivity?,
        @b("sound_detection_type")
        var lanraRaType: LanraRaType?,
        @b("sound_deterrence_enable")
        var soundDeterrenceEnable: SoundDeterrenceEnable?,
        @b("sound_record_enable")
        var soundRecordEnable: SoundRecordEnable?,
        @b("schedule_list")
        var scheduleList: ScheduleRangeList?,
    )

    data class LanraRaEnable(
        @b("type")
        var type: String,
    )

    /**
     * max and min bound the sensitivity range; minUnit and unitName are optional and may be null.
     */
    data class LanraRaSensitivity(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String,
        @b("min_unit")
        var minUnit: Int?,
        @b("unit_name")
        var unitName: String?,
    )

    data class  LanraRaType(
        @b("items")
        var items:DetectionTypeData?,
        @b("type")
        var type: String,
        )

    /**
     * Either group may be null, including both at once.
     */
    data class DetectionTypeData(
        @b("normal_type")
        var normalType: NormalType?,
        @b("ai_type")
        var aiType: AiType?
    )

    data class  NormalType(
        @b("items")
        var items: MutableList<Item>,
        @b("size")
        var size: Int,
        @b("type")
        var type: String
    )

    data class  Item(
        @b("items")
        var items: MutableList<String>,
        @b("type")
        var type: String
    )

    /**
     * Same fields as NormalType, and both use Item.
     */
    data class  AiType(
        @b("items")
        var items: MutableList<Item>,
        @b("size")
        var size: Int,
        @b("type")
        var type: String
    )

    data class SoundDeterrenceEnable(
        @b("type")
        var type: String,
    )

    data class SoundRecordEnable(
        @b("type")
        var type: String,
    )
}
