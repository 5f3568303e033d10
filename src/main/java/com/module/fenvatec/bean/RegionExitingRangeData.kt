/*
 * Gson maps a range JSON into these classes: a channel count plus a keyed map of per-channel
 * entries, each wrapping a settings bean whose parts carry a type string.
 */
package com.module.fenvatec.bean

import java.util.LinkedHashMap

import com.google.gson.annotations.SerializedName
data class RegionExitingRangeData(
    @SerializedName("max_channel_num") var maxChannelNum: Int,
    @SerializedName("channel_info") var channelInfo: ChannelInfoBean
) {
    data class ChannelInfoBean(
        @SerializedName("type") var type: String,
        @SerializedName("items") var items: LinkedHashMap<String, ChannelData>
    )

    data class ChannelData(
        @SerializedName("items") var items: ChannelBean,
        @SerializedName("type") var type: String
    )

    /**
     * Only the enable entry is declared non-null; every other setting is nullable, so a channel
     * may omit it.
     */
    data class ChannelBean(
        @SerializedName("region_exiting_enable") var regionExitingEnable: RegionExitingEnable,
        @SerializedName("detection_type") var detectionType: DetectionTypeRange?,
        @SerializedName("sensitivity") var sensitivity: Sensitivity?,
        @SerializedName("region_exiting_record_enable") var regionExitingRecordEnable: RegionExitingRecordEnable?,
        @SerializedName("region_exiting_deterrence_enable") var regionExitingDeterrenceEnable: RegionExitingDeterrenceEnable?,
        @SerializedName("rule_info") var ruleInfo: RuleInfoRange?,
        @SerializedName("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class RegionExitingEnable(@SerializedName("type") var type: String)

    /**
     * These are the only numeric fields in this model; the other setting classes carry just a type
     * string.
     */
    data class Sensitivity(
        @SerializedName("max") var max: Int,
        @SerializedName("min") var min: Int,
        @SerializedName("min_unit") var minUnit: Int,
        @SerializedName("type") var type: String
    )

    data class RegionExitingRecordEnable(@SerializedName("type") var type: String)

    data class RegionExitingDeterrenceEnable(@SerializedName("type") var type: String)
}
