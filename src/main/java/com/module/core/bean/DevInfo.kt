package com.module.core.bean

import s5.b

/**
 * Holds only productCode, which must be non-null and has no default.
 */
data class DevInfo(
    @field:b("product_code") val productCode: String
)
