package com.module.core.bean

import s5.b

/**
 * Both fields are nullable, so callers must handle a missing status or areaCode.
 */
data class ConnectionStatus(
    @field:b("status") val status: String?,
    @field:b("area_code") val areaCode: String?
)
