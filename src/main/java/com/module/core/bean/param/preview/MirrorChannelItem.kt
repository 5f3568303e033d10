/*
 * Gson model of one channel's two mirror-enable ranges, read from horizontal_mirror_enable and
 * vertical_mirror_enable.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorChannelItem(
    @SerializedName("horizontal_mirror_enable") val spotlightEnable: MirrorEnableRange,
    @SerializedName("vertical_mirror_enable") val durationTime: MirrorEnableRange
)
