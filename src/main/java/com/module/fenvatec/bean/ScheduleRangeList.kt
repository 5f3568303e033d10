/*
 * Models a JSON description of schedule ranges, which Gson parses through the field-level
 * SerializedName keys. The outer object holds a list of Item entries with size fields and a type
 * string. Each Item is built from an Enable, a StartTime, an EndTime, a cross-day flag and a
 * Weekday, all nested in this class. StartTime and EndTime declare identical fields, so code that
 * reads one can read the other.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * The items field is nullable, so a response without that key leaves it null and callers must
 * check before iterating.
 */
data class ScheduleRangeList(
    @field:SerializedName("items")
    var items: List<Item>?,
    @field:SerializedName("max_size")
    var maxSize: Int,
    @field:SerializedName("min_size")
    var minSize: Int,
    @field:SerializedName("type")
    var type: String
){
    data class Item(
        @field:SerializedName("enable")
        var enable: Enable,
        @field:SerializedName("start_time")
        var startTime: StartTime,
        @field:SerializedName("end_time")
        var endTime: EndTime,
        @field:SerializedName("support_cross_day")
        var supportCrossDay: Boolean,
        @field:SerializedName("weekday")
        var weekday: Weekday
    )
    data class Enable(
        @field:SerializedName("type")
        var type: String
    )

    data class StartTime(
        @field:SerializedName("type")
        var type: String,
        @field:SerializedName("min")
        var min: Int,
        @field:SerializedName("max")
        var max: Int,
        @field:SerializedName("min_unit")
        var minUnit: Int,
        @field:SerializedName("unit_name")
        var unitName: String
    )

    data class EndTime(
        @field:SerializedName("type")
        var type: String,
        @field:SerializedName("min")
        var min: Int,
        @field:SerializedName("max")
        var max: Int,
        @field:SerializedName("min_unit")
        var minUnit: Int,
        @field:SerializedName("unit_name")
        var unitName: String
    )

    /**
     * Weekday takes its item type from MotionDetectionRangeData.ItemX instead of declaring its
     * own, so changes to that class also change how this list is parsed.
     */
    data class Weekday(
        @field:SerializedName("items")
        var items: List<MotionDetectionRangeData.ItemX>,
        @field:SerializedName("max_size")
        var maxSize: Int,
        @field:SerializedName("min_size")
        var minSize: Int,
        @field:SerializedName("type")
        var type: String
    )
}
