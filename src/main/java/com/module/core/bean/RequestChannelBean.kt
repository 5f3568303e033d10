/*
 * Wraps a list of strings under the JSON key channel; the list may be null.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class RequestChannelBean(
    @SerializedName("channel")
    val channel: List<String>? ,
)
