package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
/**
 * 云存储响应
 */
data class CloudStorageResponse(

    @SerializedName("msgs")
    val msgList: List<CloudStorageRecord>
)
