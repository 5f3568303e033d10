package com.module.core.bean

import serialization.JsonFieldName

/**
 * ret is a String, so compare it as text, not as a number.
 */
data class ResponseHead(
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("act")
    val act: String,
    @JsonFieldName("ret")
    val ret: String,
    @JsonFieldName("via")
    val via: List<Int>
)
