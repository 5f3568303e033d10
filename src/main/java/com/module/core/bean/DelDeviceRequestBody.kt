/*
 * Request body with the single JSON key "did" holding one string.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DelDeviceRequestBody(
    @field:SerializedName("did") val did: String
)
