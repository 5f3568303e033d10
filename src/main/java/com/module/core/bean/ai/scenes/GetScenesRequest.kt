package com.module.core.bean.ai.scenes

import json.JsonFieldName

/**
 * Only the group ID is sent. Unlike the other requests, it is read-only.
 */
data class GetScenesRequest(

    /** 组ID */
    @JsonFieldName("group_id") val groupId: String,
)
