package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 获取远程的水印的bean
 */
//描述：获取远程的水印
data class WaterMarkData(
    @SerializedName("channel_info")
    val channelInfo: LinkedHashMap<String, WaterMarkItem>
)
