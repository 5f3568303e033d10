package com.module.core.bean.ai.scenes

import s5.b

/**
 * Carries only the switch flag; name, conditions and actions are left out.
 */
data class SetSceneSwitchRequest(
    @b("group_id") var groupId: String,
    @b("scene_id") var sceneId: String,
    @b("switch") var switch: Boolean
)
