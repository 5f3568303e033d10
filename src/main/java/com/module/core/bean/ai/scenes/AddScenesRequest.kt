package com.module.core.bean.ai.scenes

import com.google.gson.annotations.SerializedName
/**
 * 新增场景请求bean
 */
data class AddScenesRequest(
        @SerializedName("group_id")
        var groupId: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("condition")
        var condition: List<Condition>,
        @SerializedName("action")
        var action: List<Action>
)
