/*
 * Asks to delete or mark read messages given by an id list and an optional older_than id.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class MessageReadDelRequest(
    // true为删除，false为标记为已读
    @SerializedName("delete_or_read")
    val deleteOrRead: Boolean,
    @SerializedName("items")
    val items: List<IdItem>?,
    @SerializedName("older_than")
    val olderThan: IdItem?,
)
