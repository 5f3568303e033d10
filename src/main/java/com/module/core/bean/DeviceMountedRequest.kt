package com.module.core.bean

import s5.b

/**
 * mode is a non-null val, fixed once the request is built.
 */
data class DeviceMountedRequest(
    @b("mounted_mode")
    val mode: String
)
