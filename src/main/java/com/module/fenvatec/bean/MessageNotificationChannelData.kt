package com.module.fenvatec.bean

import s5.b

/**
 * LinkedHashMap keeps channels in insertion order when iterated.
 */
data class MessageNotificationChannelData(
    @b("channel_info")
    var channelInfo: LinkedHashMap<String, MessageNotificationData>
) {

    /**
     * Every field is nullable, so callers must handle absent settings.
     */
    data class MessageNotificationData(
        @b("notification_enable")
        var notificationEnable: Boolean?,
        @b("notification_type")
        var notificationType: MutableList<String>?,
        @b("notification_interval")
        var notificationInterval: Int?,
        @b("notification_interval_step")
        var notificationIntervalStep: Int?,
        @b("schedule_list")
        var scheduleList: MutableList<ScheduleResponse>?
    )
}
