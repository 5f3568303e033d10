/*
 * Wraps a body of any type T with a request name for Gson; did defaults to an empty string, the
 * timeout to 30 seconds and the resend interval to 15.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class BaseRequest<T>(
    @SerializedName("req") val req: String,
    @SerializedName("body") val body: T?,
    @SerializedName("did") val did: String? = "",
    @SerializedName("timeout_seconds") val timeout_seconds: Int = 30,
    @SerializedName("resend_interval_seconds") val resend_interval_seconds: Int = 15,
)
