/*
 * Root of the quick-reply range tree; Gson reads channel_info into it, and each nested level
 * follows from there.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyRange(

    @SerializedName("channel_info")
    val channelInfo: DoorbellQuickReplyChannelInfo,

    )
