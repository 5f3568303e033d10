/*
 * Gson model of an input constraint: a type name with minimum and maximum length bounds.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class InfoType(
    @SerializedName("type")
    val type: String,
    @SerializedName("min_len")
    val minLen: Int,
    @SerializedName("max_len")
    val maxLen: Int
)
