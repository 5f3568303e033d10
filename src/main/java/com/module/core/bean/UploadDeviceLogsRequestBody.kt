/*
 * Gson request body that pairs a url with date strings, written under url and date_list.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class UploadDeviceLogsRequestBody(@SerializedName("url") val url: String, @SerializedName("date_list") val dateList: List<String>)
