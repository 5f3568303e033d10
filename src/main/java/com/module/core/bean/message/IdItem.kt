/*
 * Wraps a single message id as a JSON object with one id key.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class IdItem(
    @SerializedName("id")
    val id: Long
)
