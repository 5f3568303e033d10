package com.module.core.bean

import s5.b

/**
 * Holds a single did, and its format and emptiness are not checked here.
 */
data class DelDeviceRequestBody(
    @field:b("did") val did: String
)
