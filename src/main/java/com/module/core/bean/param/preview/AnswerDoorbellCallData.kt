/*
 * Gson payload that maps each channel key to a flag saying whether answering a doorbell ring
 * forces a video call.
 */
package com.module.core.bean.param.preview

import java.util.HashMap

import com.google.gson.annotations.SerializedName
/**
 * 使用响铃跟视频线程强行视频对讲 定义传送数据
 * */
data class AnswerDoorbellCallData(
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, AnswerCallChannelInfo>
) {
    data class AnswerCallChannelInfo(
        /*是否强制视频通话*/
        @SerializedName("answer_call")
        var answerCall: Boolean
    )
}
