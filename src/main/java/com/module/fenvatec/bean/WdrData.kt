/*
 * channel_info becomes a LinkedHashMap of WdrItem, keeping JSON member order.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WdrData(
    @SerializedName("channel_info")
    val channelInfo: LinkedHashMap<String?, WdrItem?>
)
