/*
 * Gson model that maps the JSON "disk_info" array to a list of DiskInfo entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class StorageStatusData(
    @SerializedName("disk_info") val diskInfo: List<DiskInfo>
)
