package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
/**
 * describe：婴儿模式能力集中0或1的值
 */
data class BabyModeChannel(

    @SerializedName("baby_mode_enable")
    var enable: Boolean
)
