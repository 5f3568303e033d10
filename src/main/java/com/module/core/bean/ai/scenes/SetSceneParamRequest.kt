package com.module.core.bean.ai.scenes

import s5.b

/**
 * The "condition" and "action" keys are singular, though both properties hold lists.
 */
data class SetSceneParamRequest(
    @b("group_id") var groupId: String,
    @b("scene_id") var sceneId: String,
    @b("name") var name: String,
    @b("switch") var switch: Boolean,
    @b("condition") var conditions: List<Condition>,
    @b("action") var actions: List<Action>
)
