package com.module.core.bean

import s5.b

/**
 * Both upgrade fields are nullable, so only channel is guaranteed to be present.
 */
data class JalveZaStatus(
    @field:b("channel") var channel: Int,
    @field:b("upgrade_grade") var upgradeGrade: Int?,
    @field:b("upgrade_progress") var upgradeProgress: Int?
)
