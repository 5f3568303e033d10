package com.module.core.cloudstorage

import serialization.JsonFieldName

/**
 * 云存储响应
 */
data class CloudStorageResponse(

    @JsonFieldName("msgs")
    val msgList: List<CloudStorageRecord>
)
