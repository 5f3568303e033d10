/*
 * Gson-mapped power-management settings keyed by channel, each entry holding timing values, their
 * step sizes, storage sizes and an optional mode.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Because channelInfo is a LinkedHashMap, channels iterate in the order Gson read them.
 */
data class PowerManageChannelData (
    @field:SerializedName("channel_info")
    val channelInfo: LinkedHashMap<String, PowerManageData>
) {
    /**
     * Timing fields and powerMode are var and can be edited, while the step and size fields are
     * val and stay as read.
     */
    data class PowerManageData (
        @field:SerializedName("power_record_time")
        var powerRecordTime: Int,
        @field:SerializedName("power_record_time_step")
        val recordTimeStep: Int,
        @field:SerializedName("retrigger_interval_time")
        var retriggerIntervalTime: Int,
        @field:SerializedName("retrigger_interval_time_step")
        val retriggerTimeStep: Int,
        @field:SerializedName("recording_delay")
        var recordingDelay: Int,
        @field:SerializedName("alarm_interval_time")
        var alarmIntervalTime: Int,
        @field:SerializedName("total_size")
        val totalSize: Int,
        @field:SerializedName("free_size")
        val freeSize: Int,
        @field:SerializedName("power_mode")
        var powerMode: String?
    )
}
