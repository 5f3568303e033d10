/*
 * Gson-mapped settings for one channel's cross counting: an on/off switch, date search limits,
 * option lists for report, detection and cross type, and chart types.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class ChannelItems(
    @SerializedName("switch_status") val status: Boolean?,
    @SerializedName("search_date") val searchDate: TypeMinMaxLen?,
    @SerializedName("report_type") val reportType: TypeItems?,
    @SerializedName("detection_type") val detectionType: TypeItems?,
    @SerializedName("cross_type") val crossType: TypeItems?,
    @SerializedName("column_chart") val columnChart: Type?,
    @SerializedName("line_chart") val lineChart: Type?,
){
    /**
     * Kind of date search, with the min_len and max_len limits sent alongside it.
     */
    data class TypeMinMaxLen(
        @SerializedName("type")
        var type: String,
        @SerializedName("min_len")
        var minLen: Int,
        @SerializedName("max_len")
        var maxLen: Int
    )
    /**
     * A selector type plus the option strings offered for it.
     */
    data class TypeItems(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: List<String>
    )
    data class Type(
        @SerializedName("type")
        var type: String,
    )
}
