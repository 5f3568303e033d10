package com.module.core.cloudstorage

import serialization.JsonFieldName

/**
 * Property names differ from the JSON keys; s_time and e_time map to Int, while time and id are
 * Long.
 */
data class CloudStorageRecord(
    @JsonFieldName("id") var id: Long,
    @JsonFieldName("time") var time: Long,
    @JsonFieldName("type") var type: String,
    @JsonFieldName("uid") var uid: String,
    @JsonFieldName("chn") var channelNo: Int,
    @JsonFieldName("e_time") var endTime: Int,
    @JsonFieldName("s_time") var startTime: Int,
    @JsonFieldName("folder") var folder: String,
    @JsonFieldName("version") var version: String,
    @JsonFieldName("thumbnail_url") var thumbnailUrl: String
)
