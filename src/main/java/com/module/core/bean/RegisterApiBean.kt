/*
 * Gson model of a reply holding a msg string and an auth flag.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class RegisterApiBean(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("auth")
    val auth: Boolean
)
