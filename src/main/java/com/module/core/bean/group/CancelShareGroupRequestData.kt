/*
 * One entry of CancelShareGroupRequestBody's "friends" list: a "friend_uid" paired with that
 * friend's "group_ids".
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class CancelShareGroupRequestData(
    @field:SerializedName("friend_uid") val friendUid: String,
    @field:SerializedName("group_ids") val groupIds: List<String>
)
