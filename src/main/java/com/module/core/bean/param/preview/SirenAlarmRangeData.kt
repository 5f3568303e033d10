/*
 * Root of the siren range tree: a nullable "reason", an Int "max_channel_num", and channel_info
 * leading down to the items for each channel.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SirenAlarmRangeData(
    @SerializedName("reason") val reason: String?,
    @SerializedName("max_channel_num") val max_channel_num: Int,
    @SerializedName("channel_info") val channel_info: SirenAlarmRangeChannelInfo
)
