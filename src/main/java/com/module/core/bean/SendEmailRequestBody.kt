package com.module.core.bean

import serialization.JsonFieldName

/**
 * Both fields are required; usage is a plain String with no fixed set enforced here.
 */
data class SendEmailRequestBody(
        @JsonFieldName("email")
        val email: String,
        @JsonFieldName("usage")
        val usage: String
    )
