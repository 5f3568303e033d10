package com.module.core.bean

import serialization.JsonFieldName

/**
 * The property name keeps the snake_case of its key, unlike the camelCase fields elsewhere.
 */
data class SendEmailResponseBody(
    @JsonFieldName("retry_after_secs")
    val retry_after_secs: Int
)
