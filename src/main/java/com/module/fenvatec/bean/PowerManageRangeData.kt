package com.module.fenvatec.bean

import s5.b

data class PowerManageRangeData(
    @b("channel_info")
    val channelInfo: ChannelInfo,
    @b("max_channel_num")
    val maxChannelNum: Int
) {

    /**
     * Channels are held in a LinkedHashMap, so iterating them follows insertion order.
     */
    data class  ChannelInfo(
        @b("type")
        val type: String,
        @b("items")
        val items: LinkedHashMap<String, ChannelData>
    )

    data class  ChannelData(
        @b("items")
        val items: ChannelBean,
        @b("type")
        val type: String
    )
    /**
     * Every setting is nullable, so a channel may carry any subset of them; check each before use.
     * powerMode is a var so it can be replaced on an existing bean.
     */
    data class  ChannelBean(
        @b("power_record_time")
        val powerRecordTime: PowerRecordTime?,//停电录像时长
        @b("retrigger_interval_time")
        val retriggerIntervalTime: RetriggerIntervalTime?,//报警触发间隔
        @b("recording_delay")
        val recordingDelay: RecordingDelay?,//录像延迟
        @b("alarm_interval_time")
        val alarmIntervalTime: AlarmIntervalTime?,//报警间隔
        @b("free_size")
        val freeSize: FreeSize?,//存储空间
        @b("total_size")
        val totalSize: TotalSize?,//根路径总存储大小
        @b("power_mode")
        var powerMode:PowerMode?// 停电模式
    )


    /**
     * Holds a min to max range; minUnit may be absent.
     */
    data class PowerRecordTime(   //停电录像时长
        @b("type")
        val type: String,
        @b("min")
        val min: Int,
        @b("max")
        val max: Int,
        @b("min_unit")
        val minUnit: Int?
    )

    data class RetriggerIntervalTime(//报警触发间隔
        @b("type")
        val type: String,
        @b("min")
        val min: Int,
        @b("max")
        val max: Int,
        @b("min_unit")
        val minUnit: Int?
    )

    /**
     * Holds a list of values rather than a min/max range; unitName may be absent.
     */
    data class RecordingDelay(//录像延迟
        @b("items")
        val items: List<Int>,
        @b("type")
        val type: String,
        @b("unit_name")
        val unitName: String?
    )

    data class AlarmIntervalTime(//报警间隔
        @b("items")
        val items: List<Int>,
        @b("type")
        val type: String,
        @b("unit_name")
        val unitName: String?
    )

    data class FreeSize(//存储空间
        @b("max")
        val max: Int,
        @b("min")
        val min: Int,
        @b("type")
        val type: String
    )


    data class TotalSize(//根路径总存储大小
        @b("max")
        val max: Int,
        @b("min")
        val min: Int,
        @b("type")
        val type: String
    )

    /**
     * Both fields are var, so they can be reassigned after creation.
     */
    data class PowerMode(//停电模式
        @b("items")
        var items: List<String>,
        @b("type")
        var type: String
    )

}
