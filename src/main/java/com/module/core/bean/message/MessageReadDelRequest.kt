package com.module.core.bean.message

import s5.b

/**
 * Both items and olderThan are nullable, and nothing here requires either.
 */
data class MessageReadDelRequest(
    // true为删除，false为标记为已读
    @b("delete_or_read")
    val deleteOrRead: Boolean,
    @b("items")
    val items: List<IdItem>?,
    @b("older_than")
    val olderThan: IdItem?,
)
