/*
 * Gson-mapped request body carrying one group_id and a list of scene_ids.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class DelScenesRequest(
    /** 组ID */
    @SerializedName("group_id") var groupId: String,

    /** 场景ID */
    @SerializedName("scene_ids") var sceneIds: List<String>,
)
