package com.module.core.bean

import serialization.JsonFieldName

/**
 * Same nch_dids shape as SetUsrRightRequestBody, but addressed by email rather than friend_uid.
 */
data class ShareDevRequestBody constructor(
    @JsonFieldName("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,

    @JsonFieldName("email")
    val email: String,

    @JsonFieldName("right")
    val right: Right,
)
