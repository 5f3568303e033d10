/*
 * Gson body listing device ids; groupId is an empty string when callers omit it.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SortDevicesRequestBody(
    @SerializedName("dids")
    val dids: List<String>,
    @SerializedName("group_id")
    val groupId: String = "",
)
