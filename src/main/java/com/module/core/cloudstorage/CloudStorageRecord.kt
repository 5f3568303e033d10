/*
 * Gson model of one cloud recording, with each field mapped from its JSON key.
 */
package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
/**
 * time and id are Long while startTime and endTime, read from s_time and e_time, are Int.
 */
data class CloudStorageRecord(
    @SerializedName("id") var id: Long,
    @SerializedName("time") var time: Long,
    @SerializedName("type") var type: String,
    @SerializedName("uid") var uid: String,
    @SerializedName("chn") var channelNo: Int,
    @SerializedName("e_time") var endTime: Int,
    @SerializedName("s_time") var startTime: Int,
    @SerializedName("folder") var folder: String,
    @SerializedName("version") var version: String,
    @SerializedName("thumbnail_url") var thumbnailUrl: String
)
