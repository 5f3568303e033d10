/*
 * Holds one channel's doorbell ring list, read from the "doorbellring_info" key.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplayChannelInfo(
    @SerializedName("doorbellring_info")
    val doorbellRingList: List<DoorbellQuickReplayItem>
)
