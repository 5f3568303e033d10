/*
 * Gson model giving the length bounds a string parameter must fall within, read from min_len and
 * max_len.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeStringRange(
    // 数据类型
    @SerializedName("index")
    val type: String,
    // 最小长度
    @SerializedName("min_len")
    val min_len: Int,
    // 最大长度
    @SerializedName("max_len")
    val max_len: Int
)
