package com.module.core.bean.param

import s5.b

/**
 * A single Int estimated time, unlike the EstimatedTime descriptor used in DeviceUpgradeRange.
 */
data class DeviceUpgradeSet(
    @b(value = "estimated_upgrade_time") val estimatedTime: Int
)
