package com.module.core.bean.push

import s5.b

/**
 * Carries only the flag, with no dids list, unlike DeviceNoDisturbRequestBody.
 */
data class PushNoDisturbRequestBody(
    @b("notdisturb")
    val notdisturb: Boolean,
)
