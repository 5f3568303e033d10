/*
 * Gson writes the listed ids under "group_ids" with one shared "accept" flag, reading names from
 * the @field: annotations.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
class AcceptShareGroupRequestBody(
    @field:SerializedName("group_ids") val groupIds: List<String>,
    @field:SerializedName("accept") val accept: Boolean
)
