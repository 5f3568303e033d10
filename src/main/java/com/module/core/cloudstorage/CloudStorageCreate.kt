package com.module.core.cloudstorage

import s5.b

/**
 * Every field is a mutable var without a default; times are plain Strings, not parsed.
 */
data class CloudStorageCreate(
    @b(value = "cloud_id")
    var cloudId: String,
    @b(value = "channel")
    var channel: Int,
    @b(value = "record type")
    var recordType: List<String>,
    @b(value = "begin time")
    var beginTime: String,
    @b(value = "end time")
    var endTime: String

)
