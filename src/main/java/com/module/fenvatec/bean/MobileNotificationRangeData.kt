/*
 * Describes, for Gson to fill from JSON, the allowed range of mobile notification settings: an
 * enable entry, a type choice, an interval, and a weekly schedule, each tagged with a "type"
 * string. The nested classes form a tree, going from schedule to its items, then to a weekday list
 * and a day value, and from there to integer lists.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class MobileNotificationRangeData(
    @SerializedName("notification_enable")
    val notificationEnable: TypeBean,
    @SerializedName("notification_type")
    val notificationType: MobileNotificationScheduleTypeBean,
    @SerializedName("notification_interval")
    val notificationInterval: MaxMinBean,
    @SerializedName("notification_schedule")
    val notificationSchedule: MobileNotificationSchedule,
) {
    data class TypeBean(
        @SerializedName("type")
        val type: String,
    )
    /**
     * Element of MobileNotificationScheduleTypeBean.items, pairing a type tag with its string
     * options.
     */
    data class Items(
        @SerializedName("type")
        val type: String,
        @SerializedName("items")
        val notificationTypeItems: List<String>,
    )
    /**
     * minSize and maxSize come straight from JSON, and nothing here checks them against items.
     */
    data class MobileNotificationScheduleTypeBean(
        @SerializedName("type")
        val type: String,
        @SerializedName("min_size")
        val minSize: Int,
        @SerializedName("max_size")
        val maxSize: Int,
        @SerializedName("items")
        val items: List<Items>,
    )
    data class MaxMinBean(
        @SerializedName("type")
        val type: String,
        @SerializedName("min")
        val min: Int,
        @SerializedName("max")
        val max: Int,
        @SerializedName("min_unit")
        val minUnit: Int?,
        @SerializedName("unit_name")
        val unitName: String?,
    )
    /**
     * The property minSize is read from the JSON key "size", not "min_size".
     */
    data class MobileNotificationSchedule(
        @SerializedName("type")
        val type: String,
        @SerializedName("size")
        val minSize: Int,
        @SerializedName("items")
        val items: List<MobileNotificationScheduleItemData>,
    )
    data class MobileNotificationScheduleItemData(
        @SerializedName("weekday")
        val weekday: MobileNotificationScheduleWeekDay,
        @SerializedName("day_value")
        val dayValue: MobileNotificationScheduleDayValue,
    )
    data class MobileNotificationScheduleWeekDay(
        @SerializedName("type")
        val type: String,
        @SerializedName("items")
        val items: List<String>,
    )
    data class MobileNotificationScheduleDayValue(
        @SerializedName("type")
        val type: String,
        @SerializedName("size")
        val size: Int,
        @SerializedName("items")
        val items: List<DayItems>,
    )
    /**
     * Innermost schedule level, whose items hold integers rather than strings.
     */
    data class DayItems(
        @SerializedName("type")
        val type: String,
        @SerializedName("items")
        val items: List<Int>,
    )
}
