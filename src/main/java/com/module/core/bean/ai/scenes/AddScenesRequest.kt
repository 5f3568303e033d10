package com.module.core.bean.ai.scenes

import s5.b

/**
 * 新增场景请求bean
 */
data class AddScenesRequest(
        @b("group_id")
        var groupId: String,
        @b("name")
        var name: String,
        @b("condition")
        var condition: List<Condition>,
        @b("action")
        var action: List<Action>
)
