package com.module.core.bean.ai.listmanage

import json.JsonFieldName

/**
 * msgId defaults to an empty string; result has no default and must be supplied.
 */
data class AIGroupRemoveResponse(
    @JsonFieldName("MsgId")
    var msgId: String = "",
    @JsonFieldName("Result")
    var result: List<Int>
    ){

}
