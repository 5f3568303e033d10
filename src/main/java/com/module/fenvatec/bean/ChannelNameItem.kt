package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道名称设置界面的UI数据
 * @param channelName 通道名称
 */
data class ChannelNameItem(
    @SerializedName("channel_name")
    var channelName: String
)
