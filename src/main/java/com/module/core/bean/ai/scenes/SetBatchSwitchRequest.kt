/*
 * Gson request body that turns one batch in a group on or off, sending only the two ids and the
 * switch.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class SetBatchSwitchRequest(
    @SerializedName("group_id") var groupId: String,
    @SerializedName("batch_id") var batchId: String,
    @SerializedName("switch") var switch: Boolean
)
