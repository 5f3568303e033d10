/*
 * Gson reads one "group_id" and its "accepted" flag into an entry of GetShareGroupResponseData's
 * group list.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GetShareGroupIdBean(
    @field:SerializedName("group_id") val groupId: String,
    @field:SerializedName("accepted") val accepted: Boolean
)
