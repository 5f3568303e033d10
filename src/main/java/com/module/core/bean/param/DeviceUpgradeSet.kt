/*
 * Request data that sets the estimated upgrade time as one integer.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class DeviceUpgradeSet(
    @SerializedName(value = "estimated_upgrade_time") val estimatedTime: Int
)
