package com.module.core.bean.ai.heatmap

import s5.b

/**
 * Only description is non-null; every other property may be null, so callers must check each one
 * before use.
 */
data class ChannelItems(
    @field:b("switch_status") val status: Boolean?,
    @field:b("date") val description: TypeMinMaxLen,
    @field:b("report_type") val reportType: TypeItems?,
    @field:b("start_time") val startTime: TypeItems?,
    @field:b("end_time") val endTime: TypeItems?,
    @field:b("detection_type") val detectionType: TypeItems?,
    @field:b("heat_map_type") val heatMapType: TypeMinMax?,
    @field:b("heat_map_width") val heatMapWidth: TypeMinMax?,
    @field:b("heat_map_height") val heatMapHeight: TypeMinMax?,
    @field:b("background") val background: TypeMinMaxLen?,
    @field:b("space_heat_map") val space_heat_map: TypeMinMaxSize?,
    @field:b("time_heat_map") val time_heat_map: TypeMinMaxSize?
) {
    data class TypeItems(
        @field:b("type") var type: String,
        @field:b("items") var items: MutableList<String>)

    data class TypeMinMax(
        @field:b("type") var type: String,
        @field:b("min") var min: Int,
        @field:b("max") var max: Int)

    /**
     * Unlike TypeMinMax, the bounds here are named min_len and max_len.
     */
    data class TypeMinMaxLen(
        @field:b("type") var type: String,
        @field:b("min_len") var minLen: Int,
        @field:b("max_len") var maxLen: Int)

    /**
     * Pairs size bounds with a list of TypeMinMax entries, each carrying its own min and max.
     */
    data class TypeMinMaxSize(
        @field:b("type") var type: String,
        @field:b("min_size") var minSize: Int,
        @field:b("max_size") var maxSize: Int,
        @field:b("items") var minMaxItems: MutableList<TypeMinMax>)

    data class Type(
        @field:b("type") var type: String)
}
