package com.module.fenvatec.bean

import s5.b
import java.util.LinkedHashMap

/**
 *说明：人车检测范围
 */
data class ZaltaRixRangeData(
    @b("max_channel_num")
    var maxChannelNum:Int,
    @b("channel_info")
    var channelInfo: ChannelInfoBean
) {
    /**
     * items is a LinkedHashMap, so channel entries keep the order in which they were inserted,
     * each keyed by a string.
     */
    data class ChannelInfoBean(
        @b("type")
        var type:String,
        @b("items")
        var items:LinkedHashMap<String,ChannelData>
    )

    data class ChannelData(
        @b("items")
        var items:ChannelBean,
        @b("type")
        var type:String
    )

    /**
     * Only pedEnable is non-null; every other range may be absent and must be null-checked before
     * use.
     */
    data class ChannelBean(
        @b("pdvd_enable")
        var pedEnable:PedVehicleEnable,
        @b("detection_type")
        var detectionType:DetectionTypeRange?,
        @b("sensitivity")
        var sensitivity:Sensitivity?,
        @b("distance")
        var distance:Sensitivity?,
        @b("pdvd_record_enable")
        var pedRecordEnable:PedVehicleRecordEnable?,
        @b("pdvd_deterrence_enable")
        var pedDeterrenceEnable:PedVehicleDeterrenceEnable?,
        @b("detection_mode")
        var detectionMode:DetectionMode?,
        @b("rule_info")
        var ruleInfo:RuleInfoRange?,
        @b("schedule_list")
        var scheduleList:ScheduleRangeList?
    )

    /**
     * 侦测模式
     */
    data class DetectionMode(
        @b("type")
        var type:String
    )


    /**
     * Also used for distance, so max and min bound either value; minUnit may be null.
     */
    data class Sensitivity (
        @b("max")
        var max:Int,
        @b("min")
        var min:Int,
        @b("min_unit")
        var minUnit:Int?,
        @b("type")
        var type:String
    )

    data class PedVehicleEnable(
        @b("type")
        var type:String
    )


    data class PedVehicleRecordEnable(
        @b("type")
        var type:String
    )


    data class PedVehicleDeterrenceEnable (
        @b("type")
        var type:String
    )
}
