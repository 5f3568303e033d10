/*
 * Gson reads the "channel_info" JSON object into Info, which holds a type label and keyed
 * RecordingRangeData entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道录像配置的数据范围
 */
data class ChannelRecordingRange(
    @SerializedName("channel_info") val channelInfo: Info
) {
    /**
     * Each items key is kept exactly as the JSON property name.
     */
    data class Info(
        @SerializedName("type") val type: String,
        @SerializedName("items") val items: HashMap<String, RecordingRangeData>
    )
}
