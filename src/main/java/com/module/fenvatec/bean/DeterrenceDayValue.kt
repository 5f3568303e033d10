/*
 * Gson maps the JSON keys type and size onto this read-only pair.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeterrenceDayValue(
    /**
     * 类型
     */
    @SerializedName("type")
    val type: String,
    @SerializedName("size")
    val size: Int
)
