package com.module.core.bean.ai.scenes

import s5.b

/**
 * Same ids and switch as SetBatchInstructionsRequest, but without an instructions list.
 */
data class SetBatchSwitchRequest(
    @b("group_id") var groupId: String,
    @b("batch_id") var batchId: String,
    @b("switch") var switch: Boolean
)
