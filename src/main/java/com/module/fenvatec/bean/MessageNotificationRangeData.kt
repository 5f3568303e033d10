/*
 * Gson-mapped classes describing the limits a notification settings form may use: a cap on the
 * channel count, then, for each channel key, optional descriptors for the enable flag, interval,
 * type choices and schedule. Most nested classes also carry a type string from the JSON next to
 * their data.
 */
package com.module.fenvatec.bean

import java.util.LinkedHashMap

import com.google.gson.annotations.SerializedName
data class MessageNotificationRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean,
) {
    /**
     * Every section is nullable, so callers must handle a channel whose JSON omits any of these
     * keys.
     */
    data class ChannelBean(
        @SerializedName("notification_enable")
        var notificationEnable: NotificationEnable?,
        @SerializedName("notification_interval")
        var notificationInterval: NotificationInterval?,
        @SerializedName("notification_type")
        var notificationType: NotificationType?,
        @SerializedName("schedule_list")
        var scheduleList: ScheduleRangeList?,
    )

    data class ChannelData(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: ChannelBean,
    )

    /**
     * A LinkedHashMap keeps channels in the order their keys appear in the JSON object, so
     * iteration follows the payload order.
     */
    data class ChannelInfoBean(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: LinkedHashMap<String,ChannelData>,
    )

    data class Item(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String,
    )

    data class NotificationEnable(
        @SerializedName("type")
        var type: String,
    )

    /**
     * min and max bound the interval value; minUnit is nullable, so code that uses it must allow
     * for null.
     */
    data class NotificationInterval(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("min_unit")
        var minUnit: Int?,
        @SerializedName("type")
        var type: String,
        @SerializedName("unit_name")
        var unitName: String,
    )

    /**
     * items holds the choice groups, and minSize and maxSize are the size bounds sent with them.
     */
    data class NotificationType(
        @SerializedName("items")
        var items: List<Item>,
        @SerializedName("max_size")
        var maxSize: Int,
        @SerializedName("min_size")
        var minSize: Int,
        @SerializedName("type")
        var type: String,
    )
}
