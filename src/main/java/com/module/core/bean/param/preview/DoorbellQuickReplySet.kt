/*
 * Channel settings mapped to JSON as a HashMap from each channel key to its detail, whose only
 * field is an integer index.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class DoorbellQuickReplySet(

    @SerializedName("channel_info")
    val channel_info: HashMap<String, ChannelSetDetail>,
) {
    data class ChannelSetDetail(
        @SerializedName("index")
        val index: Int
    )
}
