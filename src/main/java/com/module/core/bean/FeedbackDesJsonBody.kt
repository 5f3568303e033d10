package com.module.core.bean

import s5.b

/**
 * The property logFiles carries the "appversion" tag, unlike the other properties, whose names
 * match their tags.
 */
data class FeedbackDesJsonBody(
    @field:b("platform") val platform: String,
    @field:b("appversion") val logFiles: String,
    @field:b("osversion") val osversion: String,
    @field:b("model") val model: String,
    @field:b("name") val name: String,
    @field:b("email") val email: String,
    @field:b("content") val content: String,
    @field:b("devices") val devices: List<Devices>
) {
    data class Devices(
        @field:b("cloud_id") var cloudId: String,
        @field:b("model") var model: String
    )
}
