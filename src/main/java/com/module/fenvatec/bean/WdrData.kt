package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * LinkedHashMap iterates in insertion order; keys and values may be null.
 */
data class WdrData(
    @JsonFieldName("channel_info")
    val channelInfo: LinkedHashMap<String?, WdrItem?>
)
