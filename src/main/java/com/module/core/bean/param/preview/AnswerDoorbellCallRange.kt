/*
 * Gson model of the forced doorbell video-answer capability range. Channel keys lead to items
 * maps, and each item ends in an answer_call entry that carries only a type string.
 */
package com.module.core.bean.param.preview

import java.util.HashMap

import com.google.gson.annotations.SerializedName
/**
 * 使用响铃跟视频线程强行视频对讲 定义能力集
 * */
data class AnswerDoorbellCallRange(
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, ChannelInfo>
) {
    /**
     * Per-channel node, whose items map is keyed again with a ChannelItem as each value.
     */
    data class ChannelInfo(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: HashMap<String, ChannelItem>
    )

    data class ChannelItem(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: Item
    )

    data class Item(
        @SerializedName("answer_call")
        var answerCall: AnswerCall
    )

    data class AnswerCall(
        @SerializedName("type")
        var type: String
    )
}
