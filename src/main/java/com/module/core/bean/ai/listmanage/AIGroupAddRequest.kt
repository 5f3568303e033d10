package com.module.core.bean.ai.listmanage

import json.JsonFieldName

/**
 * msgId defaults to an empty string; the group list has no default.
 */
data class AIGroupAddRequest(
    @JsonFieldName("Group")
    var group: List<Group>,
    @JsonFieldName("MsgId")
    var msgId: String = "",
) {
    data class Group(
        @JsonFieldName("DetectType")
        var detectType: Int,
        @JsonFieldName("Name")
        var name: String,
    )
}
