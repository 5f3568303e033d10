package com.module.core.bean.group

import s5.b

/**
 * These groupIds apply only to this friendUid, not to other entries.
 */
data class CancelShareGroupRequestData(
    @field:b("friend_uid") val friendUid: String,
    @field:b("group_ids") val groupIds: List<String>
)
