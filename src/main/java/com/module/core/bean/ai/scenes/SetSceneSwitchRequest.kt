/*
 * Gson request body that turns one scene in a group on or off, sending only the two ids and the
 * switch.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class SetSceneSwitchRequest(
    @SerializedName("group_id") var groupId: String,
    @SerializedName("scene_id") var sceneId: String,
    @SerializedName("switch") var switch: Boolean
)
