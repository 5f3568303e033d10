package com.module.fenvatec.bean

import s5.b

/**
 * 获取远程的水印的bean
 */
//描述：获取远程的水印
data class WaterMarkData(
    @b("channel_info")
    val channelInfo: LinkedHashMap<String, WaterMarkItem>
)
