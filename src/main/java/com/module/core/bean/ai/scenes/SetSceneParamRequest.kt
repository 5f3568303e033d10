/*
 * Gson request body carrying a scene's full settings: its name, its switch, its conditions and its
 * actions.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
/**
 * The Kotlin properties conditions and actions are plural, but Gson reads and writes them under
 * the singular keys condition and action.
 */
data class SetSceneParamRequest(
    @SerializedName("group_id") var groupId: String,
    @SerializedName("scene_id") var sceneId: String,
    @SerializedName("name") var name: String,
    @SerializedName("switch") var switch: Boolean,
    @SerializedName("condition") var conditions: List<Condition>,
    @SerializedName("action") var actions: List<Action>
)
