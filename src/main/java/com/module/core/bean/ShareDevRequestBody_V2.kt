/*
 * Unlike ShareDevRequestBody, rights go per channel inside each ShareDevice instead of one
 * top-level Right.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ShareDevRequestBody_V2 constructor(
    @SerializedName("nch_dids")
    val nchDids: List<ShareDevice>,

    @SerializedName("email")
    val email: String,
)
