/*
 * Gson-mapped share entry: an email, nickname and friend_uid with a list of Dev items; only
 * nickName is mutable.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class GetShareDevicesResponseBody(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("nick_name") var nickName: String,
    @field:SerializedName("friend_uid") val friendUid: String,
    @field:SerializedName("devs") val devs: List<Dev>
)
