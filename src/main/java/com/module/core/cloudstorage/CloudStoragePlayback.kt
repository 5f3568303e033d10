package com.module.core.cloudstorage

import serialization.JsonFieldName

/**
 * Keys, including those with spaces, must match the JSON exactly; second-surface sizes stay 0 with
 * a single surface.
 */
data class CloudStoragePlayback(
    @JsonFieldName("android_surface_width")
    var surfaceWidth: Int,
    @JsonFieldName("android_surface_height")
    var surfaceHeight: Int,
    @JsonFieldName("android_surface_width_second")
    var surface2Width: Int = 0,
    @JsonFieldName("android_surface_height_second")
    var surface2Height: Int = 0,
    @JsonFieldName("sync play")
    var syncPlay: Boolean = false,
    @JsonFieldName("disable hardware decode")
    var disableHardwareDecode: Boolean = false
)
