package com.module.core.cloudstorage

import s5.b

/**
 * Unlike the by-file variant, this takes begin and end time Strings instead of an id.
 */
data class CloudStorageDownLoadByTime(
    @b(value = "begin time")
    var beginTime: String,
    @b(value = "end time")
    var endTime: String,
    @b(value = "file name")
    var fileName: String,
    @b(value = "picture name")
    var pictureName: String
)
