/*
 * Playback options that Gson writes to JSON under the SDK's key names before they are handed to
 * storageStartPlayback.
 */
package com.module.core.cloudstorage

import com.google.gson.annotations.SerializedName
/**
 * The second-surface sizes default to 0, which fits single-surface playback.
 */
data class CloudStoragePlayback(
    @SerializedName("android_surface_width")
    var surfaceWidth: Int,
    @SerializedName("android_surface_height")
    var surfaceHeight: Int,
    @SerializedName("android_surface_width_second")
    var surface2Width: Int = 0,
    @SerializedName("android_surface_height_second")
    var surface2Height: Int = 0,
    @SerializedName("sync play")
    var syncPlay: Boolean = false,
    @SerializedName("disable hardware decode")
    var disableHardwareDecode: Boolean = false
)
