/*
 * Gson-mapped model of a JSON object that gives, for each channel, the allowed ranges or choice
 * lists for power-loss recording, alarm and storage settings, plus a maximum channel count.
 * Parsing goes top-down: channel_info holds a map from channel key to ChannelData, whose items
 * object bundles the optional setting classes below.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class PowerManageRangeData(
    @SerializedName("channel_info")
    val channelInfo: ChannelInfo,
    @SerializedName("max_channel_num")
    val maxChannelNum: Int
) {

    data class  ChannelInfo(
        @SerializedName("type")
        val type: String,
        @SerializedName("items")
        val items: LinkedHashMap<String, ChannelData>
    )

    data class  ChannelData(
        @SerializedName("items")
        val items: ChannelBean,
        @SerializedName("type")
        val type: String
    )
    /**
     * Every setting is nullable, and a key missing from the JSON leaves its field null, so readers
     * must check each one before use.
     */
    data class  ChannelBean(
        @SerializedName("power_record_time")
        val powerRecordTime: PowerRecordTime?,//停电录像时长
        @SerializedName("retrigger_interval_time")
        val retriggerIntervalTime: RetriggerIntervalTime?,//报警触发间隔
        @SerializedName("recording_delay")
        val recordingDelay: RecordingDelay?,//录像延迟
        @SerializedName("alarm_interval_time")
        val alarmIntervalTime: AlarmIntervalTime?,//报警间隔
        @SerializedName("free_size")
        val freeSize: FreeSize?,//存储空间
        @SerializedName("total_size")
        val totalSize: TotalSize?,//根路径总存储大小
        @SerializedName("power_mode")
        var powerMode:PowerMode?// 停电模式
    )


    /**
     * Numeric bounds come as min and max; min_unit is optional and stays null when absent.
     */
    data class PowerRecordTime(   //停电录像时长
        @SerializedName("type")
        val type: String,
        @SerializedName("min")
        val min: Int,
        @SerializedName("max")
        val max: Int,
        @SerializedName("min_unit")
        val minUnit: Int?
    )

    data class RetriggerIntervalTime(//报警触发间隔
        @SerializedName("type")
        val type: String,
        @SerializedName("min")
        val min: Int,
        @SerializedName("max")
        val max: Int,
        @SerializedName("min_unit")
        val minUnit: Int?
    )

    /**
     * Gives a fixed list of allowed values instead of a min and max range.
     */
    data class RecordingDelay(//录像延迟
        @SerializedName("items")
        val items: List<Int>,
        @SerializedName("type")
        val type: String,
        @SerializedName("unit_name")
        val unitName: String?
    )

    data class AlarmIntervalTime(//报警间隔
        @SerializedName("items")
        val items: List<Int>,
        @SerializedName("type")
        val type: String,
        @SerializedName("unit_name")
        val unitName: String?
    )

    /**
     * Uses the same min, max and type shape as the range classes.
     */
    data class FreeSize(//存储空间
        @SerializedName("max")
        val max: Int,
        @SerializedName("min")
        val min: Int,
        @SerializedName("type")
        val type: String
    )


    data class TotalSize(//根路径总存储大小
        @SerializedName("max")
        val max: Int,
        @SerializedName("min")
        val min: Int,
        @SerializedName("type")
        val type: String
    )

    /**
     * Both fields are var, so the mode options can be changed in place.
     */
    data class PowerMode(//停电模式
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String
    )

}
