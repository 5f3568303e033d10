/*
 * Maps msg, act, ret and via; ret is read as a string, and via as a list of integers.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ResponseHead(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("act")
    val act: String,
    @SerializedName("ret")
    val ret: String,
    @SerializedName("via")
    val via: List<Int>
)
