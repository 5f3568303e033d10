/*
 * Gson model: a type string plus a map from string keys to PrivacyModeRangeChannel entries.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeRangeChannelInfo(
    @SerializedName("type") val type: String,
    @SerializedName("items") val items: Map<String, PrivacyModeRangeChannel>
)
