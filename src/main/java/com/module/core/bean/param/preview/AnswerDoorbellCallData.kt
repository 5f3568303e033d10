package com.module.core.bean.param.preview

import java.util.HashMap

import s5.b

/**
 * 使用响铃跟视频线程强行视频对讲 定义传送数据
 * */
data class AnswerDoorbellCallData(
    @b("channel_info")
    val channelInfo: HashMap<String, AnswerCallChannelInfo>
) {
    /**
     * Value type of channelInfo, with one instance for each map key.
     */
    data class AnswerCallChannelInfo(
        /*是否强制视频通话*/
        @b("answer_call")
        var answerCall: Boolean
    )
}
