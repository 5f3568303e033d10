/*
 * Gson request body that renames one scene, which is picked out by its group id and scene id.
 */
package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
data class SetSceneNameRequest(
    @SerializedName("group_id") var groupId: String,
    @SerializedName("scene_id") var sceneId: String,
    @SerializedName("name") var name: String
)
