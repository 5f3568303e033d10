/*
 * Gson model mapping keys under channel_info to each channel's PrivacyModeChannel setting.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeData(
    @SerializedName("channel_info") val channelInfo: Map<String, PrivacyModeChannel>
)
