package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 设置页面的数据
 * @param channels 通道列表
 */
data class ChannelSubPageData(
    @SerializedName("channel_info") val channels: LinkedHashMap<String, List<SubPageData>>
)
