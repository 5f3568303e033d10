/*
 * Gson request body with snake_case keys; group_id defaults to an empty string when omitted.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AddDeviceRequestBody(
    @SerializedName("cloud_id")
    val cloudId: String,
    @SerializedName("group_id")
    val groupId: String = ""
)
