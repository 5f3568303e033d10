/*
 * Gson model pairing a channel number with an index.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class LullabyAlarmStatus(
    @SerializedName("channel")
    var channel: Int,
    @SerializedName("index")
    var index: Int,
)
