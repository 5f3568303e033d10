/*
 * Gson-mapped data classes that describe what motion detection settings each channel supports and
 * what ranges they allow. Parsing starts at MotionDetectionRangeData, goes through ChannelInfoBean
 * to each channel's ChannelData, and ends at the ChannelBean capability nodes. Most nodes pair a
 * "type" string with an "items" payload and nest to several levels. Gson fills these fields by
 * reflection, so a field declared non-null can still hold null when its JSON key is missing.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Root of the parsed tree; maxChannelNum is read as given and is not checked against the number of
 * entries in channelInfo.
 */
data class MotionDetectionRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean
) {
    /**
     * Holds the same shape as MotionRect, with min and max counts, but each entry carries strings
     * through AiTypeDetail.
     */
    data class AiType(
        @SerializedName("items")
        var items: List<AiTypeDetail>,
        @SerializedName("max_size")
        var maxSize: Int,
        @SerializedName("min_size")
        var minSize: Int,
        @SerializedName("type")
        var type: String
    )

    data class AiTypeDetail(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String
    )

    /**
     * Capability set for one channel; the nullable fields are optional in the JSON. Sensitivity
     * and distance share the Sensitivity shape, and detectionType and detectionTarget share
     * DetectionType.
     */
    data class ChannelBean(
        @SerializedName("motion_enable")
        var motionEnable: MotionEnable,
        @SerializedName("sensitivity")
        var sensitivity: Sensitivity?,
        @SerializedName("distance")
        var distance: Sensitivity?,
        @SerializedName("human_tracking_enable")
        var humanTrackingEnable: HumanTrackingEnable?,
        @SerializedName("detection_type")
        var detectionType: DetectionType?,
        @SerializedName("detection_target")
        var detectionTarget: DetectionType?,
        @SerializedName("motion_record_enable")
        var motionRecordEnable: MotionRecordEnable?,
        @SerializedName("motion_deterrence_enable")
        var motionDeterrenceEnable: MotionDeterrenceEnable?,
        @SerializedName("mbcol")
        var mbcol: Int,
        @SerializedName("mbrow")
        var mbrow: Int,
        @SerializedName("motion_rect")
        var motionRect: MotionRect?,
        @SerializedName("schedule_list")
        var scheduleList: ScheduleRangeList?,
        @SerializedName("rule_info")
        var ruleInfo: RuleInfoRange?
    )

    data class ChannelData(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: ChannelBean
    )

    /**
     * The map is declared as a LinkedHashMap, so Gson creates that type and iteration follows the
     * key order of the JSON.
     */
    data class ChannelInfoBean(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    data class DetectionType(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: DetectionTypeData
    )

    /**
     * Either, both or neither of the two variants may be present, so callers null-check each one.
     */
    data class DetectionTypeData(
        @SerializedName("ai_type")
        var aiType: AiType?,
        @SerializedName("normal_type")
        var normalType: NormalType?

    )

    data class HumanTrackingEnable(
        @SerializedName("type")
        var type: String
    )

    data class ItemX(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String
    )

    data class MotionDeterrenceEnable(
        @SerializedName("type")
        var type: String
    )

    data class MotionEnable(
        @SerializedName("type")
        var type: String
    )

    data class MotionRecordEnable(
        @SerializedName("type")
        var type: String,
    )

    /**
     * Nothing here checks that the number of items lies between minSize and maxSize.
     */
    data class MotionRect(
        @SerializedName("items")
        var items: List<MotionRectDetail>,
        @SerializedName("max_size")
        var maxSize: Int,
        @SerializedName("min_size")
        var minSize: Int,
        @SerializedName("type")
        var type: String
    )

    data class MotionRectDetail(
        @SerializedName("items")
        var items: List<Int>,
        @SerializedName("type")
        var type: String
    )

    /**
     * Gives a single size rather than a min/max pair like AiType and MotionRect.
     */
    data class NormalType(
        @SerializedName("items")
        var items: List<NormalTypeDetail>,
        @SerializedName("size")
        var size: Int,
        @SerializedName("type")
        var type: String
    )

    data class NormalTypeDetail(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String
    )

    /**
     * A numeric min/max range. minUnit and unitName are optional and are null when the JSON omits
     * them.
     */
    data class Sensitivity(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String,
        @SerializedName("min_unit")
        var minUnit: Int?,
        @SerializedName("unit_name")
        var unitName: String?
    )

}
