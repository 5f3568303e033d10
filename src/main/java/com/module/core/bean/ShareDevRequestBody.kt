/*
 * Gson body sharing with an email address, with one top-level Right applying to all nch_dids maps.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ShareDevRequestBody constructor(
    @SerializedName("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,

    @SerializedName("email")
    val email: String,

    @SerializedName("right")
    val right: Right,
)
