package com.module.fenvatec.bean

import s5.b

/**
 * 通道录像配置的设备通信数据
 * @param channelRecording 各通道的录像数据
 */
data class ChannelRecordingData(
    @b("channel_info") val channelRecording: LinkedHashMap<String, RecordingData>
)
