package com.module.core.bean.param

import s5.b

/**
 * data is nullable while result and reason are not, so handle null data.
 */
data class DeviceParamResponseBody<T>(
    @b(value = "result") val result: String,
    @b(value = "data") val data: T?,
    @b(value = "reason") val reason: String
)
