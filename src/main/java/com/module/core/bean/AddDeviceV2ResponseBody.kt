package com.module.core.bean

import s5.b

/**
 * Gson may still set did to null when the response omits it.
 */
data class AddDeviceV2ResponseBody(
    @b("did")
    val did: String
)
