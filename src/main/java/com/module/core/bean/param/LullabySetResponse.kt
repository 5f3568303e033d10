package com.module.core.bean.param

import s5.b

/**
 * Set reply mapping each channel key to its play state and index.
 */
data class LullabySetResponse(
    //音频通道信息
    @b("channel_info")
    var channelInfo: MutableMap<String, LullabySetResponseChannelInfo>,

    //错误信息,非错误不存在
    @b("reason")
    val reason: String? = null
)
