package com.module.core.bean

import s5.b

/**
 * The property is plural channels, but its annotation string is the singular "channel".
 */
data class ChannelRequestBody(
    @field:b("channel") val channels: List<String>
)
