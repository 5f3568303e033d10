/*
 * Gson request body sending cloud_id, group_id and code, all required, under snake_case JSON keys.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AddDeviceV2RequestBody(
    @SerializedName("cloud_id")
    val cloudId: String,
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("code")
    val code: String,
)
