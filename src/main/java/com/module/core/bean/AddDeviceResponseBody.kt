package com.module.core.bean

import s5.b

/**
 * Gson can leave did null despite its non-null type if the key is absent.
 */
data class AddDeviceResponseBody(
    @b("did")
    val did: String
)
