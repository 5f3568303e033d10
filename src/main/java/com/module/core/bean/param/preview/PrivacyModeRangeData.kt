/*
 * Gson model of privacy mode ranges: max_channel_num and a PrivacyModeRangeChannelInfo, which maps
 * keys to PrivacyModeRangeChannel.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeRangeData(
    @SerializedName("max_channel_num") val max_channel_num: Int,
    @SerializedName("channel_info") val channel_info: PrivacyModeRangeChannelInfo
)
