package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道信息
 * @param channelInfo 通道信息
 */
data class ChannelInfos(
    @SerializedName("channel_info") val channelInfo: HashMap<String, ChannelInfo>
)
