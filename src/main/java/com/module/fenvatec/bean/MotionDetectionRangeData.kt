package com.module.fenvatec.bean

import s5.b

data class MotionDetectionRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,
    @b("channel_info")
    var channelInfo: ChannelInfoBean
) {
    data class AiType(
        @b("items")
        var items: List<AiTypeDetail>,
        @b("max_size")
        var maxSize: Int,
        @b("min_size")
        var minSize: Int,
        @b("type")
        var type: String
    )

    data class AiTypeDetail(
        @b("items")
        var items: List<String>,
        @b("type")
        var type: String
    )

    /**
     * Only motionEnable, mbcol and mbrow are non-null. Every other field is nullable, so a channel
     * may lack any of them and callers must handle null. The distance field reuses the Sensitivity
     * shape, and detectionTarget reuses DetectionType.
     */
    data class ChannelBean(
        @b("motion_enable")
        var motionEnable: MotionEnable,
        @b("sensitivity")
        var sensitivity: Sensitivity?,
        @b("distance")
        var distance: Sensitivity?,
        @b("human_tracking_enable")
        var humanTrackingEnable: HumanTrackingEnable?,
        @b("detection_type")
        var detectionType: DetectionType?,
        @b("detection_target")
        var detectionTarget: DetectionType?,
        @b("motion_record_enable")
        var motionRecordEnable: MotionRecordEnable?,
        @b("motion_deterrence_enable")
        var motionDeterrenceEnable: MotionDeterrenceEnable?,
        @b("mbcol")
        var mbcol: Int,
        @b("mbrow")
        var mbrow: Int,
        @b("motion_rect")
        var motionRect: MotionRect?,
        @b("schedule_list")
        var scheduleList: ScheduleRangeList?,
        @b("rule_info")
        var ruleInfo: RuleInfoRange?
    )

    data class ChannelData(
        @b("type")
        var type: String,
        @b("items")
        var items: ChannelBean
    )

    /**
     * Entries are keyed by string, and LinkedHashMap keeps them in insertion order, so iterating
     * over the channels follows the order in which they were added.
     */
    data class ChannelInfoBean(
        @b("type")
        var type: String,
        @b("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    data class DetectionType(
        @b("type")
        var type: String,
        @b("items")
        var items: DetectionTypeData
    )

    /**
     * Both aiType and normalType are nullable, so either one, or both, can be null.
     */
    data class DetectionTypeData(
        @b("ai_type")
        var aiType: AiType?,
        @b("normal_type")
        var normalType: NormalType?

    )

    data class HumanTrackingEnable(
        @b("type")
        var type: String
    )

    data class ItemX(
        @b("items")
        var items: List<String>,
        @b("type")
        var type: String
    )

    data class MotionDeterrenceEnable(
        @b("type")
        var type: String
    )

    data class MotionEnable(
        @b("type")
        var type: String
    )

    data class MotionRecordEnable(
        @b("type")
        var type: String,
    )

    data class MotionRect(
        @b("items")
        var items: List<MotionRectDetail>,
        @b("max_size")
        var maxSize: Int,
        @b("min_size")
        var minSize: Int,
        @b("type")
        var type: String
    )

    data class MotionRectDetail(
        @b("items")
        var items: List<Int>,
        @b("type")
        var type: String
    )

    data class NormalType(
        @b("items")
        var items: List<NormalTypeDetail>,
        @b("size")
        var size: Int,
        @b("type")
        var type: String
    )

    data class NormalTypeDetail(
        @b("items")
        var items: List<String>,
        @b("type")
        var type: String
    )

    /**
     * This shape is shared by the sensitivity and distance fields. minUnit and unitName are
     * nullable, while max, min and type are always present.
     */
    data class Sensitivity(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("type")
        var type: String,
        @b("min_unit")
        var minUnit: Int?,
        @b("unit_name")
        var unitName: String?
    )

}
