/*
 * Wraps PushParam so that it serializes as a nested push_param JSON object.
 */
package com.module.core.bean.push

import com.google.gson.annotations.SerializedName
data class PushRegisterRequestBody(
    @SerializedName("push_param")
    val param: PushParam
)
