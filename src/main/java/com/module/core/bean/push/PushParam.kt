/*
 * Push registration parameters; callers that omit language or platform in the constructor get "en"
 * and "fcm".
 */
package com.module.core.bean.push

import com.google.gson.annotations.SerializedName
data class PushParam(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("language")
    val language: String = "en",
    @SerializedName("platform")
    val platform: String = "fcm"
)
