package com.module.core.bean

import serialization.JsonFieldName

/**
 * groupId may be omitted when constructing; the default is then serialized under group_id.
 */
data class SortDevicesRequestBody(
    @JsonFieldName("dids")
    val dids: List<String>,
    @JsonFieldName("group_id")
    val groupId: String = "",
)
