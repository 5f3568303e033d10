package com.module.fenvatec.bean

import s5.JsonFieldName
import java.util.LinkedHashMap

/**
 * JSON keys come from the JsonFieldName annotations, so Kotlin properties can be renamed without
 * changing the wire format.
 */
data class MisaRioRangeData(@field:JsonFieldName("max_channel_num") var maxChannelNum: Int, @field:JsonFieldName("channel_info") var channelInfo: ChannelInfoBean) {
    /**
     * LinkedHashMap keeps channels in insertion order, so iterating follows the order entries were
     * added rather than hash order.
     */
    data class ChannelInfoBean(@field:JsonFieldName("type") var type: String, @field:JsonFieldName("items") var items: LinkedHashMap<String, ChannelData>)
    data class ChannelData(@field:JsonFieldName("items") var items: ChannelBean, @field:JsonFieldName("type") var type: String)
    /**
     * Only intrusionEnable is non-null. Every other range may be absent, so callers must handle a
     * channel that reports nothing but its enable entry.
     */
    data class ChannelBean(
            @field:JsonFieldName("intrusion_enable") var intrusionEnable: IntrusionEnable,
            @field:JsonFieldName("detection_type") var detectionType: DetectionTypeRange?,
            @field:JsonFieldName("sensitivity") var sensitivity: Sensitivity?,
            @field:JsonFieldName("alarm_tolerance_time") var alarmToleranceTime: AlarmToleranceTime?,
            @field:JsonFieldName("intrusion_record_enable") var intrusionRecordEnable: IntrusionRecordEnable?,
            @field:JsonFieldName("intrusion_deterrence_enable") var intrusionDeterrenceEnable: IntrusionDeterrenceEnable?,
            @field:JsonFieldName("rule_info") var ruleInfo: RuleInfoRange?,
            @field:JsonFieldName("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class IntrusionEnable(@field:JsonFieldName("type") var type: String)
    data class Sensitivity(@field:JsonFieldName("max") var max: Int, @field:JsonFieldName("min") var min: Int, @field:JsonFieldName("min_unit") var minUnit: Int, @field:JsonFieldName("type") var type: String)
    data class AlarmToleranceTime(@field:JsonFieldName("max") var max: Int, @field:JsonFieldName("min") var min: Int, @field:JsonFieldName("min_unit") var minUnit: Int, @field:JsonFieldName("type") var type: String)
    data class IntrusionRecordEnable(@field:JsonFieldName("type") var type: String)
    data class IntrusionDeterrenceEnable(@field:JsonFieldName("type") var type: String)
}
