package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * The Kotlin property channels is read and written under the singular JSON key channel.
 */
data class ChannelSubPageRequestData(
    @JsonFieldName("channel")
    val channels: MutableList<String>,

    @JsonFieldName("page_code")
    var pageCode: String,

    @JsonFieldName("enable")
    var enable: Boolean?
)
