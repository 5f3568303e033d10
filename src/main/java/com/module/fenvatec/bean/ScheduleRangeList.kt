package com.module.fenvatec.bean

import s5.b

/**
 * Only items may be null here, so callers must handle an absent list.
 */
data class ScheduleRangeList(
    @field:b("items")
    var items: List<Item>?,
    @field:b("max_size")
    var maxSize: Int,
    @field:b("min_size")
    var minSize: Int,
    @field:b("type")
    var type: String
){
    data class Item(
        @field:b("enable")
        var enable: Enable,
        @field:b("start_time")
        var startTime: StartTime,
        @field:b("end_time")
        var endTime: EndTime,
        @field:b("support_cross_day")
        var supportCrossDay: Boolean,
        @field:b("weekday")
        var weekday: Weekday
    )
    data class Enable(
        @field:b("type")
        var type: String
    )

    /**
     * StartTime and EndTime have identical fields but stay separate types, so one cannot be passed
     * where the other is expected.
     */
    data class StartTime(
        @field:b("type")
        var type: String,
        @field:b("min")
        var min: Int,
        @field:b("max")
        var max: Int,
        @field:b("min_unit")
        var minUnit: Int,
        @field:b("unit_name")
        var unitName: String
    )

    data class EndTime(
        @field:b("type")
        var type: String,
        @field:b("min")
        var min: Int,
        @field:b("max")
        var max: Int,
        @field:b("min_unit")
        var minUnit: Int,
        @field:b("unit_name")
        var unitName: String
    )

    /**
     * Entries reuse MotionDetectionRangeData.ItemX, so changing that class changes this shape too.
     */
    data class Weekday(
        @field:b("items")
        var items: List<MotionDetectionRangeData.ItemX>,
        @field:b("max_size")
        var maxSize: Int,
        @field:b("min_size")
        var minSize: Int,
        @field:b("type")
        var type: String
    )
}
