package com.module.core.bean.param.preview

import s5.b

/**
 * enable is a var, and changing it changes equals and hashCode, so don't mutate it while the
 * object is a hash key.
 */
data class PrivacyModeChannel(
    @b("privacy_mode_enable") var enable: Boolean
)
