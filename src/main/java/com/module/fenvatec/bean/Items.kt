/*
 * Gson-mapped disk record: identifier, status and total, used and free sizes, each held as a Type,
 * plus a format-support flag.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Items(
    @SerializedName("disk_id")
    val diskId: Type,
    @SerializedName("status")
    val status: Type,
    @SerializedName("total_size")
    val totalSize: Type,
    @SerializedName("used_size")
    val usedSize: Type,
    @SerializedName("free_size")
    val freeSize: Type,
    @SerializedName("support_format")
    val supportFormat: Boolean,
)
