package com.module.device.add.http.entity

import json.JsonFieldName

/**
 * Length limits arrive as strings and must be parsed before comparing.
 */
data class Username(
    @JsonFieldName("type") val type: String,
    // minimum length
    @JsonFieldName("min_len") val minLen: String,
    // maximum length
    @JsonFieldName("max_len") val maxLen: String,
)
