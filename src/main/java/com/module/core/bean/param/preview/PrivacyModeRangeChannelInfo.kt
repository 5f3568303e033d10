package com.module.core.bean.param.preview

import s5.b

/**
 * items maps a string key to each channel's range, and an empty map is a valid value.
 */
data class PrivacyModeRangeChannelInfo(
    @b("type") val type: String,
    @b("items") val items: Map<String, PrivacyModeRangeChannel>
)
