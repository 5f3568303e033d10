package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * The channel_info JSON object becomes a mutable map, so entries can be added or replaced by
 * string key.
 */
data class DeterrenceChannelData(
    @JsonFieldName("channel_info")
    var channelInfo: MutableMap<String, DeterrenceData>
)
