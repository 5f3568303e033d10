package com.module.core.bean.param

import s5.b

/**
 * Only status may be null; both version fields are always non-null here.
 */
data class DeviceUpgrade(
    @b(value = "status") val status: Int?,
    @b(value = "has_new_version") val hasNewVersion: Boolean,//是否有新版本
    @b(value = "new_version") val newVersion: String//新版本号
)
