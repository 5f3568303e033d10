package com.module.core.bean.param.preview

import s5.b

/**
 * Holds one range descriptor for each spotlight setting on a channel.
 */
data class SpotlightChannelItem(
    @b("spotlight_enable") val spotlightEnable: SpotlightEnableRange,
    @b("duration_time") val durationTime: SpotlightDurationRange
)
