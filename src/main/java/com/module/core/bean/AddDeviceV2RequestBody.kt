package com.module.core.bean

import s5.b

/**
 * Unlike AddDeviceRequestBody, groupId has no default here, so all three values are required.
 */
data class AddDeviceV2RequestBody(
    @b("cloud_id")
    val cloudId: String,
    @b("group_id")
    val groupId: String,
    @b("code")
    val code: String,
)
