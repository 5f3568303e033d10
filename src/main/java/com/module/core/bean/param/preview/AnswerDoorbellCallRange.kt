package com.module.core.bean.param.preview

import java.util.HashMap

import s5.b

/**
 * 使用响铃跟视频线程强行视频对讲 定义能力集
 * */
data class AnswerDoorbellCallRange(
    @b("channel_info")
    val channelInfo: HashMap<String, ChannelInfo>
) {
    data class ChannelInfo(
        @b("type")
        var type: String,
        @b("items")
        var items: HashMap<String, ChannelItem>
    )

    /**
     * Unlike ChannelInfo, items here holds a single Item, not a map.
     */
    data class ChannelItem(
        @b("type")
        var type: String,
        @b("items")
        var items: Item
    )

    data class Item(
        @b("answer_call")
        var answerCall: AnswerCall
    )

    /**
     * Gives the range of answer_call only as a type string.
     */
    data class AnswerCall(
        @b("type")
        var type: String
    )
}
