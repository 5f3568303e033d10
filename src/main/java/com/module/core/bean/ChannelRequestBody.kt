/*
 * Request body whose list property channels is written under the singular JSON key "channel" as an
 * array of strings.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ChannelRequestBody(
    @field:SerializedName("channel") val channels: List<String>
)
