package com.module.core.bean.param.preview

import s5.b

/**
 * This has the same shape as MirrorEnableRange, but as a separate class it never equals one.
 */
data class PrivacyModeRangeBean(
    @b("type") val type: String,
)
