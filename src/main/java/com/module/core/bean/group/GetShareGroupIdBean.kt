package com.module.core.bean.group

import s5.b

/**
 * accepted is kept per group id, so one friend's groups can differ.
 */
data class GetShareGroupIdBean(
    @field:b("group_id") val groupId: String,
    @field:b("accepted") val accepted: Boolean
)
