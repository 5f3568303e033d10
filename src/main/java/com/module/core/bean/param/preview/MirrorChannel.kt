/*
 * Mirror switches for a channel, mapped to two JSON booleans; both are var, so either flag can be
 * changed after reading.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorChannel(
    @SerializedName("horizontal_mirror_enable")
    var horizontalEnable: Boolean,
    @SerializedName("vertical_mirror_enable")
    var verticalEnable: Boolean,
)
