/*
 * Gson request body whose snake_case keys pair a list of string-to-int-list maps with an accept
 * flag.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AcceptShareDevRequestBody(
    @SerializedName("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,
    @SerializedName("accept")
    val accept: Boolean,
)
