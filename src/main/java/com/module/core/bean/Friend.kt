package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * 主设备给子设备分享设备时的请求体
 */
data class Friend(
    @field:SerializedName("friend_uid") val friendUid: String,
    @field:SerializedName("nch_dids") val nchDids: List<HashMap<String, List<Int>>>
)
