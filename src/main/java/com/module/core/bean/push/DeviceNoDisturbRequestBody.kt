package com.module.core.bean.push

import com.google.gson.annotations.SerializedName
/**
 * Request body with device ids and a flag that Gson writes under the key sub_notdisturb.
 */
data class DeviceNoDisturbRequestBody(
    @SerializedName("dids")
    val dids: List<String>,
    @SerializedName("sub_notdisturb")
    val notdisturb: Boolean,
)
