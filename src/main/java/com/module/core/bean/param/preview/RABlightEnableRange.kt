/*
 * Innermost light range node, holding only a type string for the light_enable value.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class RABlightEnableRange(
    @SerializedName("type")
    val type: String
)
