package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 设置页面的数据范围
 * @param channels 通道列表
 */
data class ChannelSubPageRange(
    @SerializedName("channel_info") val channels: LinkedHashMap<String, SubPageRange>
)
