/*
 * Pairs channel number chn with one Right; both fields are mutable vars.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ShareChannelRight(
    @SerializedName("chn")
    var chn: Int,
    @SerializedName("right")
    var right: Right
)
