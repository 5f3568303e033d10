/*
 * Maps UserRight to a mutable Int and GroupRight to an optional string that defaults to null.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class Right(
    @SerializedName("UserRight")
    var userRight: Int,
    @SerializedName("GroupRight")
    val groupRight: String? = null
)
