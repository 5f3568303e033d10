/*
 * Gson-mapped model of a pedestrian and vehicle detection range reply: a maximum channel count
 * plus channel info whose map links each string key to one channel's capability descriptors. Data
 * flows down from ChannelInfoBean through ChannelData to ChannelBean, which groups the per-feature
 * descriptor types.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 *说明：人车检测范围
 */
data class PedVehicleRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum:Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean
) {
    /**
     * Declared as LinkedHashMap so Gson fills it in the JSON's key order, keeping channel entries
     * in their received sequence.
     */
    data class ChannelInfoBean(
        @SerializedName("type")
        var type:String,
        @SerializedName("items")
        var items:LinkedHashMap<String,ChannelData>
    )

    /**
     * The actual descriptors sit under its own "items" key, one level below the map entry.
     */
    data class ChannelData(
        @SerializedName("items")
        var items:ChannelBean,
        @SerializedName("type")
        var type:String
    )

    /**
     * Only pedEnable is non-null; callers must null-check the other descriptors.
     */
    data class ChannelBean(
        @SerializedName("pdvd_enable")
        var pedEnable:PedVehicleEnable,
        @SerializedName("detection_type")
        var detectionType:DetectionTypeRange?,
        @SerializedName("sensitivity")
        var sensitivity:Sensitivity?,
        @SerializedName("distance")
        var distance:Sensitivity?,
        @SerializedName("pdvd_record_enable")
        var pedRecordEnable:PedVehicleRecordEnable?,
        @SerializedName("pdvd_deterrence_enable")
        var pedDeterrenceEnable:PedVehicleDeterrenceEnable?,
        @SerializedName("detection_mode")
        var detectionMode:DetectionMode?,
        @SerializedName("rule_info")
        var ruleInfo:RuleInfoRange?,
        @SerializedName("schedule_list")
        var scheduleList:ScheduleRangeList?
    )

    /**
     * 侦测模式
     */
    data class DetectionMode(
        @SerializedName("type")
        var type:String
    )


    /**
     * Also reused for distance; min and max bound the value, minUnit may be absent.
     */
    data class Sensitivity (
        @SerializedName("max")
        var max:Int,
        @SerializedName("min")
        var min:Int,
        @SerializedName("min_unit")
        var minUnit:Int?,
        @SerializedName("type")
        var type:String
    )

    /**
     * Like the record and deterrence classes that follow, holds just a type string.
     */
    data class PedVehicleEnable(
        @SerializedName("type")
        var type:String
    )


    data class PedVehicleRecordEnable(
        @SerializedName("type")
        var type:String
    )


    data class PedVehicleDeterrenceEnable (
        @SerializedName("type")
        var type:String
    )
}
