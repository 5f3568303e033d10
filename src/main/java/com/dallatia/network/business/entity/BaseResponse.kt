package com.dallatia.network.business.entity

import com.google.gson.annotations.SerializedName
/**
 * Response envelope. SerializedName maps JSON keys to properties, e.g. error_code to errorCode.
 */
data class BaseResponse<T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("data")
    val data: T
)
