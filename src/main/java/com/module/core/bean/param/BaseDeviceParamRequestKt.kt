/*
 * Top-level helper that builds request envelopes; JvmName sets the class name Java callers use.
 */
@file:JvmName("BaseDeviceParamRequestKt")

package com.module.core.bean.param

import java.util.UUID

/**
 * Each call makes a new random UUID string for msg_id, so two requests with the same url and body
 * still differ.
 */
fun <T> createDeviceParamRequest(url: String, body: DeviceParamRequestBody<T>) =
    BaseDeviceParamRequest(
        url = url,
        msg_id = UUID.randomUUID().toString(),
        body = body
    )
