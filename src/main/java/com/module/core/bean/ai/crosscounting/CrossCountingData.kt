package com.module.core.bean.ai.crosscounting

import s5.b

/**
 * Only searchDate and report are nullable; the three type strings are not.
 */
data class CrossCountingData (
    @b("search_date") var searchDate: String?,
    @b("report_type") var reportType: String,
    @b("detection_type") var detectionType: String,
    @b("cross_type") var crossType: String,
    @b("report") var report: List<Int>?,
);
