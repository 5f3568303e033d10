/*
 * Request body that maps each channel key to the format request for that channel's storage.
 */
package com.module.fenvatec.bean

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class SDCardStorageFormatRequest (
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, StorageFormatRequest>
)
