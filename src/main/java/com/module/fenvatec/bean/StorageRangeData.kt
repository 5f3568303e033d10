/*
 * Gson model for a typed storage range with min and max bounds plus a list of Items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class StorageRangeData(
    @SerializedName("type")
    val type: String,
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int,
    @SerializedName("items")
    val item: List<Items>
)
