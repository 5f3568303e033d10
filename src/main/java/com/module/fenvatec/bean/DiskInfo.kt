/*
 * Describes one disk by ID, with a status string, free, used and total sizes as Int, and whether
 * formatting is supported.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DiskInfo(
    @SerializedName("disk_id")
    val diskId: Int,
    @SerializedName("free_size")
    val freeSize: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("total_size")
    val totalSize: Int,
    @SerializedName("used_size")
    val usedSize: Int,
    @SerializedName("support_format")
    val supportFormat: Boolean
)
