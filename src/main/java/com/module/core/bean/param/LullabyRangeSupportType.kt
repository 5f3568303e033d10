/*
 * Gson model holding a single boolean flag under the JSON key type.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeSupportType(
    @SerializedName("type")
    val type: Boolean
)
