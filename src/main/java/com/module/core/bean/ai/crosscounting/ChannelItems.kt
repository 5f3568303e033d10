package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Every field is nullable, so callers must handle any setting being absent.
 */
data class ChannelItems(
    @b("switch_status") val status: Boolean?,
    @b("search_date") val searchDate: TypeMinMaxLen?,
    @b("report_type") val reportType: TypeItems?,
    @b("detection_type") val detectionType: TypeItems?,
    @b("cross_type") val crossType: TypeItems?,
    @b("column_chart") val columnChart: Type?,
    @b("line_chart") val lineChart: Type?,
){
    /**
     * No ordering between minLen and maxLen is enforced here.
     */
    data class TypeMinMaxLen(
        @b("type")
        var type: String,
        @b("min_len")
        var minLen: Int,
        @b("max_len")
        var maxLen: Int
    )
    data class TypeItems(
        @b("type")
        var type: String,
        @b("items")
        var items: List<String>
    )
    data class Type(
        @b("type")
        var type: String,
    )
}
