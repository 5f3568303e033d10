/*
 * One channel's chosen query settings, held as strings, plus the returned report values.
 */
package com.module.core.bean.ai.crosscounting

import com.google.gson.annotations.SerializedName
data class CrossCountingData (
    @SerializedName("search_date") var searchDate: String?,
    @SerializedName("report_type") var reportType: String,
    @SerializedName("detection_type") var detectionType: String,
    @SerializedName("cross_type") var crossType: String,
    @SerializedName("report") var report: List<Int>?,
);
