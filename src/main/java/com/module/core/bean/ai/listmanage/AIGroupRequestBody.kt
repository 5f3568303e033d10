package com.module.core.bean.ai.listmanage

import json.JsonFieldName

/**
 * Only groupsId lacks a default; typeFlags and simpleInfo default to 1, the rest to 0 or null.
 */
data class AIGroupRequestBody(
    @JsonFieldName("MsgId")
    var msgId: String? = null,
    @JsonFieldName("TypeFlags")
    var typeFlags: Int = 0x01,
    @JsonFieldName("DefaultVal")
    var defaultVal: Int = 0x00,
    @JsonFieldName("WithInternal")
    var withInternal: Int = 0,
    @JsonFieldName("SimpleInfo")
    var simpleInfo: Int = 0x01,
    @JsonFieldName("GroupsId")
    var groupsId:List<Int>,
)
