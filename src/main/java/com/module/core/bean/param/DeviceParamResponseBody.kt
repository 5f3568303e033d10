/*
 * Response payload with result and reason strings and typed data; data is nullable, so callers
 * must check it before use.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class DeviceParamResponseBody<T>(
    @SerializedName(value = "result") val result: String,
    @SerializedName(value = "data") val data: T?,
    @SerializedName(value = "reason") val reason: String
)
