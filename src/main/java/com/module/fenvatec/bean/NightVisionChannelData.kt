package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Nightvision channel data.
 */
data class NightVisionChannelData(
    @SerializedName("channel_info")
    var channelInfo: Map<String, NightVisionData>
)
