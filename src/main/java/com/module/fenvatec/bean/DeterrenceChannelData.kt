/*
 * Gson-mapped wrapper mapping string keys to DeterrenceData under channel_info.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeterrenceChannelData(
    @SerializedName("channel_info")
    var channelInfo: MutableMap<String, DeterrenceData>
)
