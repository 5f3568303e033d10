/*
 * Maps server and port; appCode reads the JSON key "app name", which contains a space, and
 * defaults to "00" when built in Kotlin.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ServerParam (
    @SerializedName("server")
    val server: String,
    @SerializedName("port")
    val port: Int,
    @SerializedName("app name")
    val appCode: String = "00"
)
