/*
 * Top-level doorbell reply that maps each string channel key to that channel's ring list.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplayData(
    @SerializedName("channel_info")
    val channelInfo: HashMap<String, DoorbellQuickReplayChannelInfo>
)
