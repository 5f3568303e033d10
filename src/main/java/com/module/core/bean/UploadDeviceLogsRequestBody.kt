package com.module.core.bean

import json.JsonFieldName

/**
 * Dates are sent as plain strings under date_list; no format is enforced here.
 */
data class UploadDeviceLogsRequestBody(@JsonFieldName("url") val url: String, @JsonFieldName("date_list") val dateList: List<String>)
