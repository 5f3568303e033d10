/*
 * Gson request body naming a disk by id and a command.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class StorageFormatRequest(
    @SerializedName("disk_id")
    val diskId : Int,
    val command : String
)
