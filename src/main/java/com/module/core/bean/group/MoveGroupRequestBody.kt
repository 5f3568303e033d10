/*
 * Gson sends the whole "dids" list with a single destination "group_id" shared by them all.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class MoveGroupRequestBody(
    @field:SerializedName("dids") val dids: List<String>,
    @field:SerializedName("group_id") val groupId: String
)
