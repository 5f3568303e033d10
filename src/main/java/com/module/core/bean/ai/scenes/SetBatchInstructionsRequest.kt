package com.module.core.bean.ai.scenes

import s5.b

/**
 * instructions defaults to an empty mutable list, so items can be added after construction.
 */
data class SetBatchInstructionsRequest(
    @b("group_id") var groupId: String,
    @b("batch_id") var batchId: String,
    @b("switch") var switch: Boolean,
    @b("instructions") val instructions: MutableList<BatchAction> = mutableListOf()
)
