/*
 * Gson maps a JSON object of notification settings, keyed by string under channel_info, into
 * nested Kotlin data classes.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * The LinkedHashMap keeps the entries in the order their keys appear in the JSON object.
 */
data class MessageNotificationChannelData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, MessageNotificationData>
) {

    /**
     * Every field is nullable, so a JSON key left out of an entry stays null.
     */
    data class MessageNotificationData(
        @SerializedName("notification_enable")
        var notificationEnable: Boolean?,
        @SerializedName("notification_type")
        var notificationType: MutableList<String>?,
        @SerializedName("notification_interval")
        var notificationInterval: Int?,
        @SerializedName("notification_interval_step")
        var notificationIntervalStep: Int?,
        @SerializedName("schedule_list")
        var scheduleList: MutableList<ScheduleResponse>?
    )
}
