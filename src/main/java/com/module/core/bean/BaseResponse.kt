package com.module.core.bean

import s5.b

/**
 * Head and body arrive as strings, each paired with its own length field.
 */
data class BaseResponse(
    @b("json_head") val head: String,
    @b("json_head_length") val head_length: Int,
    @b("json_body") val body: String,
    @b("json_body_length") val body_length: Int,
    @b("error_code") val code: String,
    @b("seq") val seq: Int
)
