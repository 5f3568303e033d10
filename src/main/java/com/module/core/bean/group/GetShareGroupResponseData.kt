package com.module.core.bean.group

import s5.b

/**
 * groupIds holds GetShareGroupIdBean objects, not the plain strings the request bodies use.
 */
data class GetShareGroupResponseData(
    @field:b("email") val email: String,
    @field:b("friend_uid") val friendUid: String,
    @field:b("nick_name") val nickname: String,
    @field:b("group_ids") val groupIds: List<GetShareGroupIdBean>

)
