package com.module.fenvatec.bean

import s5.b
import java.util.LinkedHashMap

data class VelleNexRangeData(
    @b("max_channel_num") var maxChannelNum: Int,
    @b("channel_info") var channelInfo: ChannelInfoBean,
) {
    /**
     * items is a LinkedHashMap, so iterating it returns channel entries in the order they were
     * inserted, not sorted by key.
     */
    data class ChannelInfoBean(
        @b("type") var type: String,
        @b("items") var items: LinkedHashMap<String, ChannelData>,
    )

    data class ChannelData(
        @b("items") var items: ChannelBean,
        @b("type") var type: String,
    )

    /**
     * Only velleNexEnable is non-nullable; every other range here may be null, so callers
     * must check each one before reading it.
     */
    data class ChannelBean(
        @b("region_entrance_enable") var velleNexEnable: VelleNexEnable,
        @b("detection_type") var detectionType: DetectionTypeRange?,
        @b("sensitivity") var sensitivity: Sensitivity?,
        @b("region_entrance_record_enable") var velleNexRecordEnable: VelleNexRecordEnable?,
        @b("region_entrance_deterrence_enable") var velleNexDeterrenceEnable: VelleNexDeterrenceEnable?,
        @b("rule_info") var ruleInfo: RuleInfoRange?,
        @b("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class VelleNexEnable(
        @b("type") var type: String,
    )

    data class Sensitivity(
        @b("max") var max: Int,
        @b("min") var min: Int,
        @b("min_unit") var minUnit: Int,
        @b("type") var type: String
    )

    data class VelleNexRecordEnable(
        @b("type") var type: String,
    )

    data class VelleNexDeterrenceEnable(
        @b("type") var type: String,
    )

}
