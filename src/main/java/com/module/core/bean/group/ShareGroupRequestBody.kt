/*
 * Gson sends the "group_ids" list together with a single "email" value shared by all listed ids.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class ShareGroupRequestBody(
    @field:SerializedName("group_ids") val groupIds: List<String>,
    @field:SerializedName("email") val email: String
)
