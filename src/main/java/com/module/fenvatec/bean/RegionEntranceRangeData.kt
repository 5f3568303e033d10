/*
 * Gson fills these nested data classes from a JSON description of region-entrance capabilities,
 * matching fields by their @SerializedName keys. Data moves from the top level through
 * channel_info, whose items map holds one ChannelData per key, down to a ChannelBean of
 * per-setting descriptors.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class RegionEntranceRangeData(
    @SerializedName("max_channel_num") var maxChannelNum: Int,
    @SerializedName("channel_info") var channelInfo: ChannelInfoBean,
) {
    /**
     * The items map is declared as LinkedHashMap, so Gson keeps its entries in the order the JSON
     * lists them.
     */
    data class ChannelInfoBean(
        @SerializedName("type") var type: String,
        @SerializedName("items") var items: LinkedHashMap<String, ChannelData>,
    )

    data class ChannelData(
        @SerializedName("items") var items: ChannelBean,
        @SerializedName("type") var type: String,
    )

    /**
     * Only regionEntranceEnable is non-nullable. The other descriptors are typed nullable, so when
     * their keys are absent Gson leaves them null and readers must check before use.
     */
    data class ChannelBean(
        @SerializedName("region_entrance_enable") var regionEntranceEnable: RegionEntranceEnable,
        @SerializedName("detection_type") var detectionType: DetectionTypeRange?,
        @SerializedName("sensitivity") var sensitivity: Sensitivity?,
        @SerializedName("region_entrance_record_enable") var regionEntranceRecordEnable: RegionEntranceRecordEnable?,
        @SerializedName("region_entrance_deterrence_enable") var regionEntranceDeterrenceEnable: RegionEntranceDeterrenceEnable?,
        @SerializedName("rule_info") var ruleInfo: RuleInfoRange?,
        @SerializedName("schedule_list") var scheduleList: ScheduleRangeList?
    )

    data class RegionEntranceEnable(
        @SerializedName("type") var type: String,
    )

    data class Sensitivity(
        @SerializedName("max") var max: Int,
        @SerializedName("min") var min: Int,
        @SerializedName("min_unit") var minUnit: Int,
        @SerializedName("type") var type: String
    )

    data class RegionEntranceRecordEnable(
        @SerializedName("type") var type: String,
    )

    data class RegionEntranceDeterrenceEnable(
        @SerializedName("type") var type: String,
    )

}
