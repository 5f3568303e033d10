/*
 * Wraps the "channel_info" JSON object that holds the channel ranges.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
/**
 * The body is empty, so this only serves as a Gson holder.
 */
data class HeatMapRange(
    @SerializedName("channel_info")
    val channelInfo: HeatMapRangeData
) {

}
