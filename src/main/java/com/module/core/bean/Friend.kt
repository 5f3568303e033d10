package com.module.core.bean

import s5.b

/**
 * 主设备给子设备分享设备时的请求体
 */
data class Friend(
    @field:b("friend_uid") val friendUid: String,
    @field:b("nch_dids") val nchDids: List<HashMap<String, List<Int>>>
)
