package com.module.fenvatec.bean

import s5.b

/**
 * LinkedHashMap iterates channels in insertion order.
 */
data class PowerManageChannelData (
    @field:b("channel_info")
    val channelInfo: LinkedHashMap<String, PowerManageData>
) {
    /**
     * Step and size fields are val and fixed after construction; the other settings are var and
     * can be edited in place.
     */
    data class PowerManageData (
        @field:b("power_record_time")
        var powerRecordTime: Int,
        @field:b("power_record_time_step")
        val recordTimeStep: Int,
        @field:b("retrigger_interval_time")
        var retriggerIntervalTime: Int,
        @field:b("retrigger_interval_time_step")
        val retriggerTimeStep: Int,
        @field:b("recording_delay")
        var recordingDelay: Int,
        @field:b("alarm_interval_time")
        var alarmIntervalTime: Int,
        @field:b("total_size")
        val totalSize: Int,
        @field:b("free_size")
        val freeSize: Int,
        @field:b("power_mode")
        var powerMode: String?
    )
}
