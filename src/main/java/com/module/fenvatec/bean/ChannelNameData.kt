package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道名称设置界面的UI数据
 * @param channelInfo 通道列表名称
 */
data class ChannelNameData(
    @SerializedName("channel_info") val channelInfo: LinkedHashMap<String, ChannelNameItem>
)
