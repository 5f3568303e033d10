/*
 * Gson-mapped request body pairing a group_id with a single batch_id.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class ExecBatchActionRequest(
    /** 组ID */
    @SerializedName("group_id") var groupId: String,

    /** 批量ID */
    @SerializedName("batch_id") var batchId: String,
)
