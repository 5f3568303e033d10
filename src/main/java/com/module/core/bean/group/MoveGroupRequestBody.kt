package com.module.core.bean.group

import s5.b

/**
 * Every entry in dids goes to the one groupId.
 */
data class MoveGroupRequestBody(
    @field:b("dids") val dids: List<String>,
    @field:b("group_id") val groupId: String
)
