/*
 * Holds storage status for each channel, keyed by channel string in the channel_info JSON object.
 */
package com.module.fenvatec.bean

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class SDCardStorageData (
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, StorageStatusData>
)
