/*
 * Describes, for Gson to fill from JSON, the line-crossing settings a device offers: a channel
 * count plus a channel_info object whose items map holds one ChannelBean per key. Each nested
 * class mirrors one JSON object by its SerializedName keys. Most pair a type string with either
 * nested items or numeric limits, so callers read the type to know which other fields apply.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * Gson fills these properties by reflection, so a key absent from the JSON can leave even a
 * non-nullable property such as channelInfo set to null.
 */
data class LineCrossingRangeData(

    @SerializedName("max_channel_num")
    var maxChannelNum: Int,

    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean
){
    data class ChannelInfoBean(
        @SerializedName("type")
        var type: String,

        @SerializedName("items")
        var items: LinkedHashMap<String, ChannelData>
    )

    data class ChannelData(
        @SerializedName("items")
        var items: ChannelBean,

        @SerializedName("type")
        var type: String

    )

    /**
     * Only lcdEnable is declared non-nullable; every other setting may be missing for a channel
     * and then reads as null.
     */
    data class ChannelBean(
        @SerializedName("lcd_enable")
        var lcdEnable: LcdEnable,

        @SerializedName("detection_type")
        var detectionType: DetectionTypeRange?,

        @SerializedName("sensitivity")
        var sensitivity: Sensitivity?,

        @SerializedName("lcd_record_enable")
        var lcdRecordEnable: LcdRecordEnable?,

        @SerializedName("lcd_deterrence_enable")
        var lcdDeterrenceEnable: LcdDeterrenceEnable?,

        @SerializedName("rule_info")
        var ruleInfo: RuleInfoRange?,

        @SerializedName("schedule_list")
        var scheduleList: ScheduleRangeList?

    )

    data class LcdEnable(
        @SerializedName("type")
        var type: String
    )

    data class LcdRecordEnable(
        @SerializedName("type")
        var type: String
    )

    data class LcdDeterrenceEnable(
        @SerializedName("type")
        var type: String
    )

    /**
     * min and max give the bounds of the sensitivity value and minUnit is a further integer sent
     * with them.
     */
    data class Sensitivity(
        @SerializedName("max")
        var max: Int,

        @SerializedName("min")
        var min: Int,

        @SerializedName("min_unit")
        var minUnit: Int,

        @SerializedName("type")
        var type: String
    )

    data class DetectionTypeData(
        @SerializedName("ai_type")
        var aiType: AiType?,

        @SerializedName("normal_type")
        var normalType: NormalType?
    )

    /**
     * size travels with items and is not computed from the list.
     */
    data class NormalType(
        @SerializedName("items")
        var items: List<TypeDetail>,

        @SerializedName("size")
        var size: Int,

        @SerializedName("type")
        var type: String
    )

    data class AiType(
        @SerializedName("items")
        var items: List<TypeDetail>,

        @SerializedName("max_size")
        var maxSize: Int,

        @SerializedName("min_size")
        var minSize: Int,

        @SerializedName("type")
        var type: String
    )

    data class TypeDetail(
        @SerializedName("items")
        var items: List<String>,

        @SerializedName("type")
        var type: String
    )

    data class LcdDetail(
        @SerializedName("items")
        var items: List<Int>,

        @SerializedName("type")
        var type: String
    )

    /**
     * maxSize and minSize are separate limits sent with the list and are not derived from items.
     */
    data class LcdRect(
        @SerializedName("items")
        var items: List<LcdDetail>,

        @SerializedName("max_size")
        var maxSize: Int,

        @SerializedName("min_size")
        var minSize: Int,

        @SerializedName("type")
        var type: String
    )
}
