package com.module.core.bean.param

import s5.b

/**
 * Carries only a type name, without the min and max bounds EstimatedTime has.
 */
data class HasNewVersion(
    @b(value = "type") val type: String
)
