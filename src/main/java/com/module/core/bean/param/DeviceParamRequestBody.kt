/*
 * Versioned wrapper for request data; version defaults to "1.0" when Kotlin callers omit it.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class DeviceParamRequestBody<T>(
    @SerializedName(value = "version") val version: String = "1.0",
    @SerializedName(value = "data") val data: T
)
