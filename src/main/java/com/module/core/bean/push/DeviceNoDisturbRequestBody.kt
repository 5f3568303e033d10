package com.module.core.bean.push

import s5.b

/**
 * The flag pairs with "sub_notdisturb" here, unlike "notdisturb" in PushNoDisturbRequestBody.
 */
data class DeviceNoDisturbRequestBody(
    @b("dids")
    val dids: List<String>,
    @b("sub_notdisturb")
    val notdisturb: Boolean,
)
