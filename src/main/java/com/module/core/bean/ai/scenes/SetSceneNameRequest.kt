package com.module.core.bean.ai.scenes

import s5.b

/**
 * No defaults: the group id, scene id and new name must all be given.
 */
data class SetSceneNameRequest(
    @b("group_id") var groupId: String,
    @b("scene_id") var sceneId: String,
    @b("name") var name: String
)
