/*
 * Gson model for creating cloud storage records on a channel, with record types and a string time
 * window.
 */
package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
/**
 * Several keys contain spaces, as in "begin time", and Gson uses them exactly as written.
 */
data class CloudStorageCreate(
    @SerializedName(value = "cloud_id")
    var cloudId: String,
    @SerializedName(value = "channel")
    var channel: Int,
    @SerializedName(value = "record type")
    var recordType: List<String>,
    @SerializedName(value = "begin time")
    var beginTime: String,
    @SerializedName(value = "end time")
    var endTime: String

)
