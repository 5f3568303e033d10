package com.module.core.bean.param

import s5.b

/**
 * Unlike the request, this shape has no msg_id, only url and body.
 */
data class BaseDeviceParamResponse<T>(
    @b(value = "url") val url: String,
    @b(value = "body") val body: DeviceParamResponseBody<T>,
)
