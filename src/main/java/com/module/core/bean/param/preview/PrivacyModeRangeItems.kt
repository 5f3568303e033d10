package com.module.core.bean.param.preview

import serialization.JsonFieldName

/**
 * Wraps the range description for the privacy_mode_enable key. The JSON name comes from the
 * annotation, not the property name.
 */
data class PrivacyModeRangeItems(
    @field:JsonFieldName("privacy_mode_enable")
    val privacyModeEnable: PrivacyModeRangeBean
)
