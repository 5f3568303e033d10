/*
 * Gson model holding the single type string of a spotlight enable range.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightEnableRange(
    @SerializedName("type")
    val type: String
)
