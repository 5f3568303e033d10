/*
 * Pairs a message id with its time, used as alert request bounds.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class IdTimeItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("time")
    val time: Long,
)
