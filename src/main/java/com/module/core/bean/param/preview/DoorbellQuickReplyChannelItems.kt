/*
 * Holds the ring range, read from the JSON key doorbellring_info into the property named type.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplyChannelItems(

    @SerializedName("doorbellring_info")
    val type: DoorbellQuickReplyRingInfoRange,
)
