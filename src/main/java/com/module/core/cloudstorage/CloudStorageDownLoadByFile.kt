/*
 * Download request naming a file and a picture by id, with the spaced keys "file name" and
 * "picture name".
 */
package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
data class CloudStorageDownLoadByFile(
    @SerializedName(value = "id")
    var id: Int,
    @SerializedName(value = "file name")
    var fileName: String,
    @SerializedName(value = "picture name")
    var pictureName: String
)
