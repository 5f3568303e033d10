package com.module.core.bean

import serialization.JsonFieldName

/**
 * Each map pairs String keys with Int lists; a single right accompanies the whole list.
 */
data class SetUsrRightRequestBody(
    @JsonFieldName("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,

    @JsonFieldName("friend_uid")
    val friendUid: String,

    @JsonFieldName("right")
    val right: Right,
)
