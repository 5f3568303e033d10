package com.module.core.bean.message

import s5.b

/**
 * msgList is typed non-null, so callers iterate it without null checks.
 */
data class AlertMsgResponse(
    @b("msgs")
    val msgList: List<AlertMsg>
)
