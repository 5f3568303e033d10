package com.module.core.bean.param

import s5.b

/**
 * Each field holds a descriptor object, like EstimatedTime, rather than a plain value.
 */
data class DeviceUpgradeRange(
    @b(value = "estimated_upgrade_tim") val estimatedTime: EstimatedTime,
    @b(value = "has_new_version") val hasNewVersion: HasNewVersion,
    @b(value = "new_version") val newVersion: NewVersion,
)
