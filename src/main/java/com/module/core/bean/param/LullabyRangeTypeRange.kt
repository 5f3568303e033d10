/*
 * Gson model of an enumerated range: a type tag and its permitted integer values.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeTypeRange(
    // 数据类型
    @SerializedName("type")
    val type: String,
    // 枚举值
    @SerializedName("items")
    val items: List<Int>,
)
