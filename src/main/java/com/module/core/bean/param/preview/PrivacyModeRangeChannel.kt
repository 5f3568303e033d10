/*
 * Gson model of one channel's privacy mode range: a type string plus its PrivacyModeRangeItems.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeRangeChannel(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: PrivacyModeRangeItems
)
