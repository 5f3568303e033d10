/*
 * Request body for adding AI groups. Each Group pairs a detect type with a name, and all JSON keys
 * are capitalized.
 */
package com.module.core.bean.ai.listmanage

import com.google.gson.annotations.SerializedName
/**
 * msgId is an empty string when the caller gives none.
 */
data class AIGroupAddRequest(
    @SerializedName("Group")
    var group: List<Group>,
    @SerializedName("MsgId")
    var msgId: String = "",
) {
    /**
     * One group to add.
     */
    data class Group(
        @SerializedName("DetectType")
        var detectType: Int,
        @SerializedName("Name")
        var name: String,
    )
}
