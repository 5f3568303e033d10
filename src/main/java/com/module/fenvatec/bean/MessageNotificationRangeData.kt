package com.module.fenvatec.bean

import java.util.LinkedHashMap

import s5.b

data class MessageNotificationRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,
    @b("channel_info")
    var channelInfo: ChannelInfoBean,
) {
    /**
     * Every setting here is nullable, so a channel may lack any of them and callers must check
     * before use.
     */
    data class ChannelBean(
        @b("notification_enable")
        var notificationEnable: NotificationEnable?,
        @b("notification_interval")
        var notificationInterval: NotificationInterval?,
        @b("notification_type")
        var notificationType: NotificationType?,
        @b("schedule_list")
        var scheduleList: ScheduleRangeList?,
    )

    data class ChannelData(
        @b("type")
        var type: String,
        @b("items")
        var items: ChannelBean,
    )

    /**
     * A LinkedHashMap keeps channel entries in insertion order, so iterating over channels follows
     * that order rather than hash order.
     */
    data class ChannelInfoBean(
        @b("type")
        var type: String,
        @b("items")
        var items: LinkedHashMap<String,ChannelData>,
    )

    data class Item(
        @b("items")
        var items: List<String>,
        @b("type")
        var type: String,
    )

    data class NotificationEnable(
        @b("type")
        var type: String,
    )

    /**
     * Only minUnit may be absent; max, min, type and unitName are always non-null.
     */
    data class NotificationInterval(
        @b("max")
        var max: Int,
        @b("min")
        var min: Int,
        @b("min_unit")
        var minUnit: Int?,
        @b("type")
        var type: String,
        @b("unit_name")
        var unitName: String,
    )

    data class NotificationType(
        @b("items")
        var items: List<Item>,
        @b("max_size")
        var maxSize: Int,
        @b("min_size")
        var minSize: Int,
        @b("type")
        var type: String,
    )
}
