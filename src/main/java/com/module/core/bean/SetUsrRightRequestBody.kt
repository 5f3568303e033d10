/*
 * Gson body applying one Right for friend_uid; each nch_dids map pairs string keys with integer
 * lists.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetUsrRightRequestBody(
    @SerializedName("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,

    @SerializedName("friend_uid")
    val friendUid: String,

    @SerializedName("right")
    val right: Right,
)
