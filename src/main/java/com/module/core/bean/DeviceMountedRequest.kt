/*
 * Wraps one mounting mode string, serialized under the JSON key mounted_mode.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DeviceMountedRequest(
    @SerializedName("mounted_mode")
    val mode: String
)
