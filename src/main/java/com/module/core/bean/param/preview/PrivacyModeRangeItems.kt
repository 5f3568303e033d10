/*
 * Gson model that wraps the privacy mode enable range under one JSON key.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeRangeItems(
    @field:SerializedName("privacy_mode_enable")
    val privacyModeEnable: PrivacyModeRangeBean
)
