/*
 * Gson-mapped minimum and maximum length bounds, with a type string, for a password.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Password(
    @SerializedName("max_len")
    val maxLen: Int,//最大长度
    @SerializedName("min_len")
    val minLen: Int,//最小长度
    @SerializedName("type")
    val type: String
)
