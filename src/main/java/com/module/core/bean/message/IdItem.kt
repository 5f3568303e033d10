package com.module.core.bean.message

import s5.b

/**
 * Serves as both an items entry and olderThan in MessageReadDelRequest.
 */
data class IdItem(
    @b("id")
    val id: Long
)
