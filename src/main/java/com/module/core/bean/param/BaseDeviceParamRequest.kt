package com.module.core.bean.param

import s5.b

/**
 * msg_id is plain text here; createDeviceParamRequest fills it with a random UUID.
 */
data class BaseDeviceParamRequest<T>(
    @b(value = "url") val url: String,
    @b(value = "msg_id") val msg_id: String,
    @b(value = "body") val body: DeviceParamRequestBody<T>,
)
