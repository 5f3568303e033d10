package com.module.core.bean.param.preview

import s5.b

/**
 * describe：婴儿模式能力集中0或1的值
 */
data class BabyModeChannel(

    @b("baby_mode_enable")
    var enable: Boolean
)
