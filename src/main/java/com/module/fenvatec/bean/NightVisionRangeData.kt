package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * The setting of range value of nightvision mode.
 */
data class NightVisionRangeData(
    @SerializedName("channel_info")
    var channelInfo: NightVisionChannelInfoBean,
    @SerializedName("max_channel_num")
    var maxChannelNum: Int
)
