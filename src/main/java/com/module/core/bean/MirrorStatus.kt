/*
 * Gson model of horizontal and vertical mirror flags for one channel.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * Either flag may be null.
 */
data class MirrorStatus(
    @SerializedName("channel")
    var channel: Int,
    @SerializedName("horizontal")
    var horizontal: Boolean?,
    @SerializedName("vertical")
    var vertical: Boolean?,
)
