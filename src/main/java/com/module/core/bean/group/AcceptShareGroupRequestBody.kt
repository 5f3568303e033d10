package com.module.core.bean.group

import s5.b

/**
 * Not a data class, so equality is by reference. One accept flag covers every id in groupIds.
 */
class AcceptShareGroupRequestBody(
    @field:b("group_ids") val groupIds: List<String>,
    @field:b("accept") val accept: Boolean
)
