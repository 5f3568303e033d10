package com.module.fenvatec.bean

import s5.b

/**
 * Declared non-null Boolean, so it holds no unknown state beside true/false.
 */
data class DeviceCheck(

    @b("check_for_updates") val checkForUpdates: Boolean
)
