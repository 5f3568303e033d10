/*
 * Describes bounds for a list of scan entries: item descriptions plus the minimum and maximum list
 * size.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ScanResultRange(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("max_size")
    val maxSize: Int,
    @SerializedName("min_size")
    val minSize: Int,
    @SerializedName("type")
    val type: String
)
