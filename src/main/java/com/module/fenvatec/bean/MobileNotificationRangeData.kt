package com.module.fenvatec.bean

import serialization.JsonFieldName

data class MobileNotificationRangeData(
    @JsonFieldName("notification_enable")
    val notificationEnable: TypeBean,
    @JsonFieldName("notification_type")
    val notificationType: MobileNotificationScheduleTypeBean,
    @JsonFieldName("notification_interval")
    val notificationInterval: MaxMinBean,
    @JsonFieldName("notification_schedule")
    val notificationSchedule: MobileNotificationSchedule,
) {
    data class TypeBean(
        @JsonFieldName("type")
        val type: String,
    )
    /**
     * The JSON key "items" is read into notificationTypeItems, not a property named items.
     */
    data class Items(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("items")
        val notificationTypeItems: List<String>,
    )
    data class MobileNotificationScheduleTypeBean(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("min_size")
        val minSize: Int,
        @JsonFieldName("max_size")
        val maxSize: Int,
        @JsonFieldName("items")
        val items: List<Items>,
    )
    /**
     * minUnit and unitName are the only nullable fields in this file, so they are the only values
     * callers must null-check.
     */
    data class MaxMinBean(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("min")
        val min: Int,
        @JsonFieldName("max")
        val max: Int,
        @JsonFieldName("min_unit")
        val minUnit: Int?,
        @JsonFieldName("unit_name")
        val unitName: String?,
    )
    /**
     * The JSON key "size" is read into the property minSize, so searching the JSON for "min_size"
     * will not find this value.
     */
    data class MobileNotificationSchedule(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("size")
        val minSize: Int,
        @JsonFieldName("items")
        val items: List<MobileNotificationScheduleItemData>,
    )
    data class MobileNotificationScheduleItemData(
        @JsonFieldName("weekday")
        val weekday: MobileNotificationScheduleWeekDay,
        @JsonFieldName("day_value")
        val dayValue: MobileNotificationScheduleDayValue,
    )
    data class MobileNotificationScheduleWeekDay(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("items")
        val items: List<String>,
    )
    data class MobileNotificationScheduleDayValue(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("size")
        val size: Int,
        @JsonFieldName("items")
        val items: List<DayItems>,
    )
    data class DayItems(
        @JsonFieldName("type")
        val type: String,
        @JsonFieldName("items")
        val items: List<Int>,
    )
}
