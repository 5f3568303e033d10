package com.module.core.bean.param.preview

import s5.b

/**
 * Both properties use MirrorEnableRange, so each holds only a type string.
 */
data class MirrorChannelItem(
    @b("horizontal_mirror_enable") val spotlightEnable: MirrorEnableRange,
    @b("vertical_mirror_enable") val durationTime: MirrorEnableRange
)
