/*
 * Wraps channel payloads in a mutable map keyed by string, so entries can be added or replaced
 * after construction.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabySetChannelData(
    // 音频通道
    @SerializedName("channel_info")
    var channelInfo: MutableMap<String, LullabySetChannelBean>,

    // 指示错误信息,非错误不存在
    @SerializedName("reason")
    val reason: String? = null
)
