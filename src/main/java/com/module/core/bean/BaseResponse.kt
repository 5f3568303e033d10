/*
 * Holds a reply whose head and body each arrive as a JSON string with a stated length, plus an
 * error code and sequence number.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class BaseResponse(
    @SerializedName("json_head") val head: String,
    @SerializedName("json_head_length") val head_length: Int,
    @SerializedName("json_body") val body: String,
    @SerializedName("json_body_length") val body_length: Int,
    @SerializedName("error_code") val code: String,
    @SerializedName("seq") val seq: Int
)
