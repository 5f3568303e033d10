package com.module.core.bean

import s5.b

/**
 * All three fields are var, so instances can be updated in place after construction.
 */
data class BatteryLevelStatus(
    @field:b("channel") var channel: Int,
    @field:b("level") var level: Int,
    @field:b("charge") var charge: Boolean
)
