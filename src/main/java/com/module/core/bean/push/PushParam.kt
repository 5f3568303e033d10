package com.module.core.bean.push

import s5.b

/**
 * Only appid and token must be given; language defaults to "en", platform to "fcm".
 */
data class PushParam(
    @b("appid")
    val appid: String,
    @b("token")
    val token: String,
    @b("language")
    val language: String = "en",
    @b("platform")
    val platform: String = "fcm"
)
