package com.module.core.bean

import serialization.JsonFieldName

/**
 * The "app name" key contains a space; appCode defaults to "00" when not given.
 */
data class ServerParam (
    @JsonFieldName("server")
    val server: String,
    @JsonFieldName("port")
    val port: Int,
    @JsonFieldName("app name")
    val appCode: String = "00"
)
