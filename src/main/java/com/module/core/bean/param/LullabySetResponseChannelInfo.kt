/*
 * Per-channel entry in LullabySetResponse, reporting whether that channel is playing and which
 * audio index it holds.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabySetResponseChannelInfo(

    //是否正在播放
    @SerializedName("play_state")
    var playState: Boolean,

    //季音频标识符
    @SerializedName("index")
    var index: Int,
)
