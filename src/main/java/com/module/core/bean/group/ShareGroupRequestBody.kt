package com.module.core.bean.group

import s5.b

/**
 * One email receives all groups listed in groupIds together.
 */
data class ShareGroupRequestBody(
    @field:b("group_ids") val groupIds: List<String>,
    @field:b("email") val email: String
)
