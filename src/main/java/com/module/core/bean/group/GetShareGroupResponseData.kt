/*
 * Gson fills one per-friend record whose group ids each arrive as GetShareGroupIdBean objects.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GetShareGroupResponseData(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("friend_uid") val friendUid: String,
    @field:SerializedName("nick_name") val nickname: String,
    @field:SerializedName("group_ids") val groupIds: List<GetShareGroupIdBean>

)
