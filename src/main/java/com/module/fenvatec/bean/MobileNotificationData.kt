/*
 * Holds one set of notification settings under snake_case Gson keys: the on/off flag, the chosen
 * types, the interval and its step, and the schedule entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class MobileNotificationData(
    @SerializedName("notification_enable")
    var notificationEnable: Boolean,
    @SerializedName("notification_type")
    var notificationType: MutableList<String>,
    @SerializedName("notification_interval")
    var notificationInterval: Int,
    @SerializedName("notification_interval_step")
    var notificationIntervalStep: Int,
    @SerializedName("notification_schedule")
    var notificationSchedule: List<NotificationScheduleDetail>,
)
