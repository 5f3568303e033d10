package com.module.core.bean.param.preview

import s5.b

/**
 * The type is a plain String, so any value passes without a check.
 */
data class SpotlightEnableRange(
    @b("type")
    val type: String
)
