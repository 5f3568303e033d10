package com.module.core.bean.ai.listmanage

import json.JsonFieldName

/**
 * This is not a data class, so it has no generated equals, copy or toString.
 */
class AIGroupRemoveRequest(
    @JsonFieldName("MsgId")
    var msgId: String = "",
    @JsonFieldName("Group")
    var group: List<Group>,

) {
    /**
     * Groups to remove are identified only by their numeric Id.
     */
    data class Group(
        @JsonFieldName("Id")
        var id: Int,
    )
}
