package com.module.fenvatec.bean

import s5.b
import java.util.LinkedHashMap

data class ElbeRoRangeData(

    @b("max_channel_num")
    var maxChannelNum: Int,

    @b("channel_info")
    var channelInfo: ChannelInfoBean
){
    /**
     * items is a LinkedHashMap, so iterating it returns channels in the order they were inserted;
     * a plain HashMap would not keep that order.
     */
    data class ChannelInfoBean(
        @b("type")
        var type: String,

        @b("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    data class ChannelData(
        @b("items")
        var items: ChannelBean,

        @b("type")
        var type: String

    )

    /**
     * Only lcdEnable is non-null here; every other field is nullable, so each must be null-checked
     * before use.
     */
    data class ChannelBean(
        @b("lcd_enable")
        var lcdEnable: LcdEnable,

        @b("detection_type")
        var detectionType: DetectionTypeRange?,

        @b("sensitivity")
        var sensitivity: Sensitivity?,

        @b("lcd_record_enable")
        var lcdRecordEnable: LcdRecordEnable?,

        @b("lcd_deterrence_enable")
        var lcdDeterrenceEnable: LcdDeterrenceEnable?,

        @b("rule_info")
        var ruleInfo: RuleInfoRange?,

        @b("schedule_list")
        var scheduleList: ScheduleRangeList?

    )

    data class LcdEnable(
        @b("type")
        var type: String
    )

    data class LcdRecordEnable(
        @b("type")
        var type: String
    )

    data class LcdDeterrenceEnable(
        @b("type")
        var type: String
    )

    /**
     * min, max and minUnit are kept as separate Ints; nothing here checks that min does not exceed
     * max.
     */
    data class Sensitivity(
        @b("max")
        var max: Int,

        @b("min")
        var min: Int,

        @b("min_unit")
        var minUnit: Int,

        @b("type")
        var type: String
    )

    /**
     * aiType and normalType are both nullable and may both be null at once.
     */
    data class DetectionTypeData(
        @b("ai_type")
        var aiType: AiType?,

        @b("normal_type")
        var normalType: NormalType?
    )

    data class NormalType(
        @b("items")
        var items: List<TypeDetail>,

        @b("size")
        var size: Int,

        @b("type")
        var type: String
    )

    data class AiType(
        @b("items")
        var items: List<TypeDetail>,

        @b("max_size")
        var maxSize: Int,

        @b("min_size")
        var minSize: Int,

        @b("type")
        var type: String
    )

    data class TypeDetail(
        @b("items")
        var items: List<String>,

        @b("type")
        var type: String
    )

    data class LcdDetail(
        @b("items")
        var items: List<Int>,

        @b("type")
        var type: String
    )

    data class LcdRect(
        @b("items")
        var items: List<LcdDetail>,

        @b("max_size")
        var maxSize: Int,

        @b("min_size")
        var minSize: Int,

        @b("type")
        var type: String
    )
}
