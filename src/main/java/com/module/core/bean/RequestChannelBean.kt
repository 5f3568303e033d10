package com.module.core.bean

import serialization.JsonFieldName

/**
 * channel is nullable, so a null list and an empty list stay distinct.
 */
data class RequestChannelBean(
    @JsonFieldName("channel")
    val channel: List<String>? ,
)
