package com.module.core.bean.param.preview

import s5.b

/**
 * The property is named spotlightEnable although its key is light_enable.
 */
data class RABlightChannelItem(
    @b("light_enable")
    val spotlightEnable: RABlightEnableRange
)
