/*
 * One device, identified by did, with a list of per-channel ShareChannelRight entries.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ShareDevice(
    @SerializedName("did")
    val did:String,

    @SerializedName("chn")
    val chn:List<ShareChannelRight>
)
