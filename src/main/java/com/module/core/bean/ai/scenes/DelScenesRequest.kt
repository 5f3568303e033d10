package com.module.core.bean.ai.scenes

import json.JsonFieldName

/**
 * Sent under the group_id and scene_ids keys. sceneIds may hold several IDs.
 */
data class DelScenesRequest(
    /** 组ID */
    @JsonFieldName("group_id") var groupId: String,

    /** 场景ID */
    @JsonFieldName("scene_ids") var sceneIds: List<String>,
)
