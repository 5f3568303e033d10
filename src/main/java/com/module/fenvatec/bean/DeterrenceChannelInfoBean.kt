package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * Each map value is itself typed and holds one DeterrenceItem.
 */
data class DeterrenceChannelInfoBean(
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("items")
    val items: Map<String, DeterrenceChannel>
)
