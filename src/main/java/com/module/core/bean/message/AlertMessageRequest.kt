/*
 * Gson-mapped query for alert messages: a time window, optional cloud-id and type filters, and
 * optional id-time markers for newer or older entries.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
/**
 * Each cloud-id entry maps string keys to integer lists.
 */
data class AlertMessageRequest(
    @SerializedName("begin_time")
    val beginTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("nch_cloud_id")
    val cloudIdList: ArrayList<Map<String, List<Int>>>?,
    @SerializedName("type")
    val type: Array<String>?,
    @SerializedName("newer_than")
    val newerThan: IdTimeItem?,
    @SerializedName("older_than")
    val olderThan: IdTimeItem?,
    @SerializedName("number")
    val number: Int
)
