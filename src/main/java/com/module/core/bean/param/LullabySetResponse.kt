/*
 * Response counterpart of LullabySetChannelData, mapping each string key to that channel's play
 * state and audio index.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabySetResponse(
    //音频通道信息
    @SerializedName("channel_info")
    var channelInfo: MutableMap<String, LullabySetResponseChannelInfo>,

    //错误信息,非错误不存在
    @SerializedName("reason")
    val reason: String? = null
)
