package com.module.core.bean

import s5.b

/**
 * Either axis may be null, so callers must handle an unset flip.
 */
data class MirrorStatus(
    @b("channel")
    var channel: Int,
    @b("horizontal")
    var horizontal: Boolean?,
    @b("vertical")
    var vertical: Boolean?,
)
