package com.dallatia.network.business.entity

import json.JsonFieldName

/**
 * Response envelope. JsonFieldName maps JSON keys to properties, e.g. error_code to errorCode.
 */
data class BaseResponse<T>(
    @JsonFieldName("result")
    val result: String,
    @JsonFieldName("reason")
    val reason: String,
    @JsonFieldName("error_code")
    val errorCode: String,
    @JsonFieldName("data")
    val data: T
)
