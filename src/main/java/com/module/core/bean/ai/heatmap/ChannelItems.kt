/*
 * Gson-mapped data classes describe the heat map settings of a channel. Each JSON key is bound to
 * a property by SerializedName. The nested types pair a type string with allowed items, min and
 * max values, lengths or sizes.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
/**
 * Only description is declared non-null, and it is read from the JSON key date rather than
 * description.
 */
data class ChannelItems(
    @field:SerializedName("switch_status") val status: Boolean?,
    @field:SerializedName("date") val description: TypeMinMaxLen,
    @field:SerializedName("report_type") val reportType: TypeItems?,
    @field:SerializedName("start_time") val startTime: TypeItems?,
    @field:SerializedName("end_time") val endTime: TypeItems?,
    @field:SerializedName("detection_type") val detectionType: TypeItems?,
    @field:SerializedName("heat_map_type") val heatMapType: TypeMinMax?,
    @field:SerializedName("heat_map_width") val heatMapWidth: TypeMinMax?,
    @field:SerializedName("heat_map_height") val heatMapHeight: TypeMinMax?,
    @field:SerializedName("background") val background: TypeMinMaxLen?,
    @field:SerializedName("space_heat_map") val space_heat_map: TypeMinMaxSize?,
    @field:SerializedName("time_heat_map") val time_heat_map: TypeMinMaxSize?
) {
    /**
     * Pairs a type string with its list of string options; it is used for report type, start and
     * end time, and detection type.
     */
    data class TypeItems(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("items") var items: MutableList<String>)

    data class TypeMinMax(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("min") var min: Int,
        @field:SerializedName("max") var max: Int)

    data class TypeMinMaxLen(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("min_len") var minLen: Int,
        @field:SerializedName("max_len") var maxLen: Int)

    /**
     * Adds min_size and max_size bounds to a type, plus TypeMinMax entries read from the JSON key
     * items.
     */
    data class TypeMinMaxSize(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("min_size") var minSize: Int,
        @field:SerializedName("max_size") var maxSize: Int,
        @field:SerializedName("items") var minMaxItems: MutableList<TypeMinMax>)

    data class Type(
        @field:SerializedName("type") var type: String)
}
