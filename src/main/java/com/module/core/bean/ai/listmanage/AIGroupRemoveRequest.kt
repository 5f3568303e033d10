/*
 * Request body for removing AI groups by numeric id, with a message id.
 */
package com.module.core.bean.ai.listmanage

import com.google.gson.annotations.SerializedName
/**
 * This is a plain class, so it gets no generated equals, copy or toString.
 */
class AIGroupRemoveRequest(
    @SerializedName("MsgId")
    var msgId: String = "",
    @SerializedName("Group")
    var group: List<Group>,

) {
    /**
     * Names a group only by its Id.
     */
    data class Group(
        @SerializedName("Id")
        var id: Int,
    )
}
