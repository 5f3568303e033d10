package com.module.fenvatec.bean

import java.util.LinkedHashMap

import s5.b

data class JaltaVelRangeData(
    @b("max_channel_num") var maxChannelNum: Int,
    @b("channel_info") var channelInfo: ChannelInfoBean
) {
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating items visits the channel
     * entries in the order they were added.
     */
    data class ChannelInfoBean(
        @b("type") var type: String,
        @b("items") var items: LinkedHashMap<String, ChannelData>
    )

    data class ChannelData(
        @b("items") var items: ChannelBean,
        @b("type") var type: String
    )

    /**
     * Only jaltaVelEnable is non-null; every other field here may be null and must be checked
     * before use.
     */
    data class ChannelBean(
        @b("region_exiting_enable") var jaltaVelEnable: JaltaVelEnable,
        @b("detection_type") var detectionType: DetectionTypeRange?,
        @b("sensitivity") var sensitivity: Sensitivity?,
        @b("region_exiting_record_enable") var jaltaVelRecordEnable: JaltaVelRecordEnable?,
        @b("region_exiting_deterrence_enable") var jaltaVelDeterrenceEnable: JaltaVelDeterrenceEnable?,
        @b("rule_info") var ruleInfo: RuleInfoRange?,
        @b("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class JaltaVelEnable(@b("type") var type: String)

    data class Sensitivity(
        @b("max") var max: Int,
        @b("min") var min: Int,
        @b("min_unit") var minUnit: Int,
        @b("type") var type: String
    )

    data class JaltaVelRecordEnable(@b("type") var type: String)

    data class JaltaVelDeterrenceEnable(@b("type") var type: String)
}
