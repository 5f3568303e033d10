package com.module.core.bean.message

import s5.b

/**
 * Pairs an id with a time for newerThan and olderThan in AlertMessageRequest.
 */
data class IdTimeItem(
    @b("id")
    val id: Long,
    @b("time")
    val time: Long,
)
