/*
 * Gson-mapped type string with DeterrenceChannel entries keyed by string under items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeterrenceChannelInfoBean(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: Map<String, DeterrenceChannel>
)
