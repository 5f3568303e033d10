package com.module.core.bean

import s5.b

/**
 * Only nickName is var, so it alone can change after construction.
 */
data class GetShareDevicesResponseBody(
    @field:b("email") val email: String,
    @field:b("nick_name") var nickName: String,
    @field:b("friend_uid") val friendUid: String,
    @field:b("devs") val devs: List<Dev>
)
