package com.module.core.bean.param.preview

import s5.b

/**
 * Range of baby_mode_enable, given only as a type string.
 */
data class BabyModeRangeBean(
     @b("type")
     val type: String
 )
