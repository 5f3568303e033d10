/*
 * Download request by a begin and end time plus file and picture names; each JSON key here
 * contains a space.
 */
package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
data class CloudStorageDownLoadByTime(
    @SerializedName(value = "begin time")
    var beginTime: String,
    @SerializedName(value = "end time")
    var endTime: String,
    @SerializedName(value = "file name")
    var fileName: String,
    @SerializedName(value = "picture name")
    var pictureName: String
)
