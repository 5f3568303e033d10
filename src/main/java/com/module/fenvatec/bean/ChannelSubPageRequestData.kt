/*
 * Gson-mapped body that pairs a list of channels with a page code and an optional enable flag.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class ChannelSubPageRequestData(
    @SerializedName("channel")
    val channels: MutableList<String>,

    @SerializedName("page_code")
    var pageCode: String,

    @SerializedName("enable")
    var enable: Boolean?
)
