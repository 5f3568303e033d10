/*
 * Gson request body for a batch in a group, carrying its on/off switch together with the
 * instructions to set.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
/**
 * instructions defaults to an empty mutable list, so a request can be created first and then
 * filled by appending actions.
 */
data class SetBatchInstructionsRequest(
    @SerializedName("group_id") var groupId: String,
    @SerializedName("batch_id") var batchId: String,
    @SerializedName("switch") var switch: Boolean,
    @SerializedName("instructions") val instructions: MutableList<BatchAction> = mutableListOf()
)
