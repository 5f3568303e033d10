/*
 * Gson-mapped request body holding only a read-only group_id.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class GetScenesRequest(

    /** 组ID */
    @SerializedName("group_id") val groupId: String,
)
