package com.module.core.bean

import serialization.JsonFieldName

/**
 * Each ShareChannelRight in chn carries its own right.
 */
data class ShareDevice(
    @JsonFieldName("did")
    val did:String,

    @JsonFieldName("chn")
    val chn:List<ShareChannelRight>
)
