/*
 * Pairs a did string with its list of chn integers for JSON.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class DidItem(
    @SerializedName("did")
    val did: String,
    @SerializedName("chn")
    val chn: List<Int>
)
