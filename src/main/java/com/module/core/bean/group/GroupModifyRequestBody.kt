package com.module.core.bean.group

import s5.b

/**
 * Both values are non-null, so a rename must always send groupId and name.
 */
data class GroupModifyRequestBody(
    @field:b("group_id") val groupId: String,
    @field:b("name") val name: String,
)
