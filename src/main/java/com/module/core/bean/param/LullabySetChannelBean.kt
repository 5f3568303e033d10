/*
 * Request payload for one lullaby channel operation; only operationType must be given, and every
 * other field defaults to null so unused ones can stay unset.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabySetChannelBean(

    @SerializedName("operation_type")
    var operationType: String,

    // 季音频标识符
    @SerializedName("index")
    var index: Int? = null,

    // 音频名称
    @SerializedName("name")
    var name: String? = null,

    // 总片数
    @SerializedName("total_part_num")
    var totalPartNum: Int? = null,

    // 当前片数
    @SerializedName("audio_part")
    var audioPart: Int? = null,

    // 音频数据
    @SerializedName("audio_data")
    var audioData: String? = null
)
