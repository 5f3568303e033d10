/*
 * Gson model of an operation-type constraint: a type tag plus its ordered list of allowed values.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeOperationType(
    // 数据类型
    @SerializedName("type")
    val type: String,
    // 取值顺序映射关系
    @SerializedName("items")
    val items: List<String>
)
