package com.module.core.bean.param.preview

import s5.b

/**
 * Range counterpart of BabyModeChannel, which holds the actual Boolean value.
 */
data class BabyModeRangeItems(
    @b("baby_mode_enable")
    val babyModeEnable: BabyModeRangeBean
)
