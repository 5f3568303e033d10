package com.module.core.bean

import serialization.JsonFieldName

/**
 * No top-level right; rights travel per channel inside each ShareDevice, still keyed "nch_dids".
 */
data class ShareDevRequestBody_V2 constructor(
    @JsonFieldName("nch_dids")
    val nchDids: List<ShareDevice>,

    @JsonFieldName("email")
    val email: String,
)
