/*
 * Request body whose one notdisturb boolean Gson reads and writes under the same key.
 */
package com.module.core.bean.push

import com.google.gson.annotations.SerializedName
data class PushNoDisturbRequestBody(
    @SerializedName("notdisturb")
    val notdisturb: Boolean,
)
