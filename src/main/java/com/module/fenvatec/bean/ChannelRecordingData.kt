package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道录像配置的设备通信数据
 * @param channelRecording 各通道的录像数据
 */
data class ChannelRecordingData(
    @SerializedName("channel_info") val channelRecording: LinkedHashMap<String, RecordingData>
)
