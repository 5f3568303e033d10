/*
 * Incoming device parameter envelope parsed by Gson: the url plus a typed response body.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class BaseDeviceParamResponse<T>(
    @SerializedName(value = "url") val url: String,
    @SerializedName(value = "body") val body: DeviceParamResponseBody<T>,
)
