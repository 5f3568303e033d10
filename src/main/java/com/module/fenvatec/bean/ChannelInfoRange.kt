/*
 * Gson reads the "channel_info" JSON object into Info, which holds a type label and keyed
 * DeviceInfoRange entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道信息的数据范围
 */
data class ChannelInfoRange(
    @SerializedName("channel_info") val channelInfo: Info
) {
    /**
     * Each items key is a JSON property name, mapped to its parsed range.
     */
    data class Info(
        @SerializedName("type") val type: String,
        @SerializedName("items") val items: HashMap<String, DeviceInfoRange>
    )
}
