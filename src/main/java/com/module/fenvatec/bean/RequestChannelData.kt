/*
 * Gson maps the Kotlin property channelNo to the JSON key "channel" in this request body.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RequestChannelData(
    @SerializedName("channel") val channelNo: Int
)
