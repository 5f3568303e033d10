/*
 * Gson sends the target "group_id" together with the replacement "name" in one body.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GroupModifyRequestBody(
    @field:SerializedName("group_id") val groupId: String,
    @field:SerializedName("name") val name: String,
)
