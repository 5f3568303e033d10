/*
 * Alarm entry for one channel; its type list is nullable, unlike channel.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SirenAlarm(
    @SerializedName("channel")
    var channel: Int,

    @SerializedName("type")
    var type: List<String>?,
)
