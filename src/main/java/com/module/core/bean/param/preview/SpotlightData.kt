/*
 * Holds current spotlight settings as a HashMap from channel key to SpotlightChannel.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class SpotlightData(
    @SerializedName("channel_info") val channelInfo: HashMap<String, SpotlightChannel>
)
