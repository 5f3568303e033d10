/*
 * Gson model of a privacy mode range, which holds only a type string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeRangeBean(
    @SerializedName("type") val type: String,
)
