package com.module.core.bean.param

import s5.b

/**
 * version defaults to "1.0", so callers usually pass only data.
 */
data class DeviceParamRequestBody<T>(
    @b(value = "version") val version: String = "1.0",
    @b(value = "data") val data: T
)
