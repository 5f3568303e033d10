/*
 * Gson model for a PTZ control reply, mapping each channel key to its reported position.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PtzControlResponseData(
    @field:SerializedName("channel_info") val channelInfo: Map<String, PtzControlResponseDataChannel>
)
