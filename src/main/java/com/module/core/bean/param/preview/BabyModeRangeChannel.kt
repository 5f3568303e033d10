package com.module.core.bean.param.preview

import s5.b

/**
 * Value of BabyModeRangeChannelInfo.items; items here is one object, not a map.
 */
data class BabyModeRangeChannel(
     @b("type")
     val type: String,

     @b("items")
     val items: BabyModeRangeItems
 )
