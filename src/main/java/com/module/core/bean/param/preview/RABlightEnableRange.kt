package com.module.core.bean.param.preview

import s5.b

/**
 * Holds only a type string; no allowed values or bounds are carried.
 */
data class RABlightEnableRange(
    @b("type")
    val type: String
)
