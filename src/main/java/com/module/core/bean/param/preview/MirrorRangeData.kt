/*
 * Gson model of mirror ranges: max_channel_num and a MirrorChannelInfoRange, which nests down to
 * MirrorEnableRange.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorRangeData(@SerializedName("max_channel_num") val maxChannelNum: Int, @SerializedName("channel_info") val channelInfo: MirrorChannelInfoRange)
