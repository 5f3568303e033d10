/*
 * Gson request body that maps each string key under channel_info to a ChannelInfo.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * LinkedHashMap keeps the entries in insertion order when serialized.
 */
data class PanoramaRequestBody(
    @SerializedName("channel_info")
    val channelInfo: LinkedHashMap<String, ChannelInfo>,
) {
    /**
     * request_position is nullable, so a channel can leave it unset.
     */
    data class ChannelInfo(
        @SerializedName("command")
        val command: String,
        @SerializedName("time_out")
        val timeOut: Int,
        @SerializedName("request_position")
        val position: Int?,
    )
}
