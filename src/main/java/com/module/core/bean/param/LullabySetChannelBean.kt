package com.module.core.bean.param

import s5.b

/**
 * Only operationType is required; other fields stay null unless set, and audio goes in numbered
 * parts.
 */
data class LullabySetChannelBean(

    @b("operation_type")
    var operationType: String,

    // 季音频标识符
    @b("index")
    var index: Int? = null,

    // 音频名称
    @b("name")
    var name: String? = null,

    // 总片数
    @b("total_part_num")
    var totalPartNum: Int? = null,

    // 当前片数
    @b("audio_part")
    var audioPart: Int? = null,

    // 音频数据
    @b("audio_data")
    var audioData: String? = null
)
