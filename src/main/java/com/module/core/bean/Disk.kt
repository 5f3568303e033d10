package com.module.core.bean

import s5.b

/**
 * status and needFormat may be null, unlike the Int id.
 */
data class Disk(
    @b("id")
    var id : Int,
    @b("status")
    var status: String?,
    @b("need_format")
    var needFormat: Boolean?,
)
