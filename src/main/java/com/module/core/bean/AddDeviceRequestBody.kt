package com.module.core.bean

import s5.b

/**
 * Callers may omit groupId because it has a default. Only cloudId must be supplied.
 */
data class AddDeviceRequestBody(
    @b("cloud_id")
    val cloudId: String,
    @b("group_id")
    val groupId: String = ""
)
