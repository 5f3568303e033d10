package com.module.core.bean.param

import s5.b

/**
 * Per-channel status; unlike the request fields, both fields here are non-null.
 */
data class LullabySetResponseChannelInfo(

    //是否正在播放
    @b("play_state")
    var playState: Boolean,

    //季音频标识符
    @b("index")
    var index: Int,
)
