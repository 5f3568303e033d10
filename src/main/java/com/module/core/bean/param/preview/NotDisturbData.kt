package com.module.core.bean.param.preview

import s5.b

/**
 * This is a single non-null Boolean, so there is no third state for an unknown switch.
 */
data class NotDisturbData(
    @b("do_not_disturb_switch") val notDisturbSwitch: Boolean
)
