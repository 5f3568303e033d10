/*
 * Models a JSON document describing each channel's intrusion settings as typed descriptors. The
 * top level holds max_channel_num and a ChannelInfoBean, whose map ties each channel key to a
 * ChannelData wrapper, and that wrapper's ChannelBean holds one descriptor per setting. Most
 * descriptors carry only a type string, while Sensitivity and AlarmToleranceTime also carry max,
 * min and min_unit integers.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * JSON keys come from the SerializedName annotations, so Kotlin properties can be renamed without
 * changing the wire format.
 */
data class IntrusionRangeData(@field:SerializedName("max_channel_num") var maxChannelNum: Int, @field:SerializedName("channel_info") var channelInfo: ChannelInfoBean) {
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating items follows the order the
     * keys were added.
     */
    data class ChannelInfoBean(@field:SerializedName("type") var type: String, @field:SerializedName("items") var items: LinkedHashMap<String, ChannelData>)
    /**
     * This wrapper's items field is a single ChannelBean, not a map, next to its own type string.
     */
    data class ChannelData(@field:SerializedName("items") var items: ChannelBean, @field:SerializedName("type") var type: String)
    /**
     * Only intrusionEnable is declared non-nullable; every other descriptor is nullable.
     */
    data class ChannelBean(
            @field:SerializedName("intrusion_enable") var intrusionEnable: IntrusionEnable,
            @field:SerializedName("detection_type") var detectionType: DetectionTypeRange?,
            @field:SerializedName("sensitivity") var sensitivity: Sensitivity?,
            @field:SerializedName("alarm_tolerance_time") var alarmToleranceTime: AlarmToleranceTime?,
            @field:SerializedName("intrusion_record_enable") var intrusionRecordEnable: IntrusionRecordEnable?,
            @field:SerializedName("intrusion_deterrence_enable") var intrusionDeterrenceEnable: IntrusionDeterrenceEnable?,
            @field:SerializedName("rule_info") var ruleInfo: RuleInfoRange?,
            @field:SerializedName("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class IntrusionEnable(@field:SerializedName("type") var type: String)
    /**
     * Sensitivity and AlarmToleranceTime share one shape: max, min and min_unit plus a type
     * string.
     */
    data class Sensitivity(@field:SerializedName("max") var max: Int, @field:SerializedName("min") var min: Int, @field:SerializedName("min_unit") var minUnit: Int, @field:SerializedName("type") var type: String)
    data class AlarmToleranceTime(@field:SerializedName("max") var max: Int, @field:SerializedName("min") var min: Int, @field:SerializedName("min_unit") var minUnit: Int, @field:SerializedName("type") var type: String)
    data class IntrusionRecordEnable(@field:SerializedName("type") var type: String)
    data class IntrusionDeterrenceEnable(@field:SerializedName("type") var type: String)
}
