package com.module.core.bean

import s5.b

/**
 * body may be null; with the defaults, a 15-second resend interval fits twice into the 30-second
 * timeout.
 */
data class BaseRequest<T>(
    @b("req") val req: String,
    @b("body") val body: T?,
    @b("did") val did: String? = "",
    @b("timeout_seconds") val timeout_seconds: Int = 30,
    @b("resend_interval_seconds") val resend_interval_seconds: Int = 15,
)
