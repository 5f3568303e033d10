/*
 * Gson-mapped type descriptor with integer min and max bounds and a mutable string item list.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Type(
    @SerializedName("type")
    val type: String,
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int,
    @SerializedName("items")
    val items: MutableList<String>,
)
