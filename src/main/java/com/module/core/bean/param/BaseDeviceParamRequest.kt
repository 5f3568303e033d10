/*
 * Outgoing device parameter envelope that Gson serializes, carrying a url, a message id and a
 * typed body.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
/**
 * Usually built by createDeviceParamRequest, which fills msg_id with a fresh random UUID.
 */
data class BaseDeviceParamRequest<T>(
    @SerializedName(value = "url") val url: String,
    @SerializedName(value = "msg_id") val msg_id: String,
    @SerializedName(value = "body") val body: DeviceParamRequestBody<T>,
)
