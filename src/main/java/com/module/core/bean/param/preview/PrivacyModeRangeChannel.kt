package com.module.core.bean.param.preview

import s5.b

/**
 * Each channel pairs its type with one PrivacyModeRangeItems value rather than a map.
 */
data class PrivacyModeRangeChannel(
    @b("type") val type: String,
    @b("items") val items: PrivacyModeRangeItems
)
