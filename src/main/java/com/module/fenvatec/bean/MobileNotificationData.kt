package com.module.fenvatec.bean

import s5.b

/**
 * Every field is non-null and must be given on construction, though both lists may be empty.
 */
data class MobileNotificationData(
    @b("notification_enable")
    var notificationEnable: Boolean,
    @b("notification_type")
    var notificationType: List<String>,
    @b("notification_interval")
    var notificationInterval: Int,
    @b("notification_interval_step")
    var notificationIntervalStep: Int,
    @b("notification_schedule")
    var notificationSchedule: List<NotificationScheduleDetail>,
)
