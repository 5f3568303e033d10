package com.module.core.bean.ai.scenes

import json.JsonFieldName

/**
 * Both IDs are required and are sent under the group_id and batch_id keys.
 */
data class ExecBatchActionRequest(
    /** 组ID */
    @JsonFieldName("group_id") var groupId: String,

    /** 批量ID */
    @JsonFieldName("batch_id") var batchId: String,
)
